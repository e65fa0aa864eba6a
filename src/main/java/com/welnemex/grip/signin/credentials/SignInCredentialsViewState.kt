package com.welnemex.grip.signin.credentials

/**
 * What the credentials screen of the sign-in flow renders.
 */
interface SignInCredentialsViewState {
    val credentialsState: SignInCredentialsModelState
}
