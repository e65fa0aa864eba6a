/*
 * The two ways initiating a batch can fail: with a message or generically.
 */
package com.welnemex.android.ach.legacy.usecase

sealed class BatchInitiationError {

    data class Unsuccessful(val message: String) : BatchInitiationError()

    object Generic : BatchInitiationError()
}
