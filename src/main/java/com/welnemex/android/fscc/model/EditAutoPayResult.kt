/*
 * An autopay edit yields one of two stateless objects, Success or Failure.
 */
package com.welnemex.android.fscc.model

sealed class EditAutoPayResult {
    object Success: EditAutoPayResult()

    object Failure: EditAutoPayResult()
}
