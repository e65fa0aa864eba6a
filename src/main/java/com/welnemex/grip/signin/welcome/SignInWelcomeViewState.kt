/*
 * Exposes the welcome state that the welcome screen renders.
 */
package com.welnemex.grip.signin.welcome

interface SignInWelcomeViewState {
    val welcomeState: SignInWelcomeModelState
}
