/*
 * Gives the sign-in options screen its own part of a view state.
 */
package com.welnemex.grip.login.option

interface SignInOptionsViewState {
    val optionsState: SignInOptionsModelState
}
