/*
 * Outcome of checking a code: accepted, refused as InvalidCode, or any other failure.
 */
package com.welnemex.zelle.core.token.network

sealed class VerifyCodeResult {
    object Success : VerifyCodeResult()

    object InvalidCode : VerifyCodeResult()

    object Error : VerifyCodeResult()
}
