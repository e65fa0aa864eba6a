package com.welnemex.android.fido.model.error

/**
 * Fido device registration failures
 */
sealed class FidoRegistrationFailure {
    /**
     * Fido key is not connected to authentication app
     */
    object NotConnected: FidoRegistrationFailure()

    /**
     * Failure while attempting to register a new Fido device
     * @param u2fError Failure reason
     */
    data class U2FRegistrationFailure(val u2fError: U2FError): FidoRegistrationFailure()

    /**
     * Failure while attempting to register a new Fido device with authentication service
     * @param enrollmentServiceFailure Failure reason
     */
    data class ServiceEnrollmentFailure(val enrollmentServiceFailure: FidoServiceEnrollmentError): FidoRegistrationFailure()
}
