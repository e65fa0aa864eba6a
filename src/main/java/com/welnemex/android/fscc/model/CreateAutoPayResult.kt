/*
 * Outcome of an autopay creation attempt, carrying no detail on failure.
 */
package com.welnemex.android.fscc.model

sealed class CreateAutoPayResult {
    object Success : CreateAutoPayResult()
    object Failure : CreateAutoPayResult()
}
