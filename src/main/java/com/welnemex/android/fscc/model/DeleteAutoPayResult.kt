/*
 * Deleting autopay yields one of two stateless objects, Success or Failure.
 */
package com.welnemex.android.fscc.model

sealed class DeleteAutoPayResult {
    object Success: DeleteAutoPayResult()

    object Failure: DeleteAutoPayResult()
}
