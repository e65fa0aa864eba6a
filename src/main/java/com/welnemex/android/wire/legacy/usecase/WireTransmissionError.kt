/*
 * Failure outcomes of a wire transmission.
 */
package com.welnemex.android.wire.legacy.usecase

sealed class WireTransmissionError {
    data class Unsuccessful(val message: String) : WireTransmissionError()
    /**
     * Carries no details, unlike Unsuccessful.
     */
    object Generic : WireTransmissionError()
}
