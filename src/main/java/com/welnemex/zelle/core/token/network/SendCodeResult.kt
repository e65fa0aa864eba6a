/*
 * Outcome of sending a code; each refusal the service recognises has its own case.
 */
package com.welnemex.zelle.core.token.network

sealed class SendCodeResult {
    object Success : SendCodeResult()

    object InvalidPhone : SendCodeResult()

    object InvalidEmail : SendCodeResult()

    object TokenEnrolledElsewhere : SendCodeResult()

    object Error : SendCodeResult()
}
