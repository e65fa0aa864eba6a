/*
 * Exposes the passcode state that the passcode screen renders.
 */
package com.welnemex.grip.signin.passcode

interface SignInPasscodeViewStateProvider {
    val passcodeState: SignInPasscodeModelState
}
