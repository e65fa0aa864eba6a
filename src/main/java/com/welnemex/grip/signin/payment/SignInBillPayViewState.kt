/*
 * Exposes the bill pay state that bill pay screens render.
 */
package com.welnemex.grip.signin.payment

interface SignInBillPayViewState {
    val billPayState: SignInBillPayModelState
}
