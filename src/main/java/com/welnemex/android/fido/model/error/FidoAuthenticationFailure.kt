package com.welnemex.android.fido.model.error

/**
 * Fido device authentication failures.
 */
sealed class FidoAuthenticationFailure {
    /**
     * Fido key is not connected to authentication app
     */
    object NotConnected: FidoAuthenticationFailure()

    /**
     * No fido keys registered for this user
     */
    object NoEnrolledFidoTokens: FidoAuthenticationFailure()

    /**
     * Failure while attempting to authenticate with Fido device
     * @param u2fError Failure reason
     */
    data class U2FAuthenticationFailure(val u2fError: U2FError): FidoAuthenticationFailure()

    /**
     * Failure while attempting to verify Fido authentication with authentication service
     * @param verificationServiceFailure Failure reason
     */
    data class ServiceVerificationFailure(val verificationServiceFailure: FidoServiceVerificationError): FidoAuthenticationFailure()
}
