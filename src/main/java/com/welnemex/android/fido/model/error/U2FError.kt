package com.welnemex.android.fido.model.error

/**
 * U2F/Fido device access failures
 */
sealed class U2FError {
    /**
     * Received NFC tag was lost before device processing completed
     */
    object NFCTagLost: U2FError()

    /**
     * Fido key is not connected to authentication app
     */
    object NotConnected: U2FError()

    /**
     * Fido key response size was not valid
     */
    object InvalidResponseMessageSize: U2FError()

    /**
     * Fido data response was not valid
     * @param message Failure details
     */
    data class InvalidMessageData(val message: String?): U2FError()

    /**
     * Fido response was not valid
     * @param error Error
     */
    data class MessageError(val error: U2FMessageError): U2FError()
}
