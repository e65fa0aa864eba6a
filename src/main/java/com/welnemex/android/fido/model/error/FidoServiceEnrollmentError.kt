package com.welnemex.android.fido.model.error

/**
 * Reasons the authentication service rejected a device enrollment; carried by
 * FidoRegistrationFailure.ServiceEnrollmentFailure.
 */
sealed class FidoServiceEnrollmentError {
    /** Device key failed verification */
    object VerificationFailure : FidoServiceEnrollmentError()

    /** User already registered a device with same nickname */
    object DuplicateNickname : FidoServiceEnrollmentError()

    /** Registration attempt was not initiated */
    object MissingRegistration : FidoServiceEnrollmentError()

    /** Nickname was too long */
    object NicknameTooLong : FidoServiceEnrollmentError()

}
