/*
 * Exposes the agreement state that an agreement screen renders.
 */
package com.welnemex.grip.signin.eula

interface SignInEulaViewState {
    val eulaState: SignInEulaModelState
}
