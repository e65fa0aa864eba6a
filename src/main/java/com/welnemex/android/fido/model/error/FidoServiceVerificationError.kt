package com.welnemex.android.fido.model.error

/**
 * Reasons the authentication service rejected a Fido authentication; carried by
 * FidoAuthenticationFailure.ServiceVerificationFailure.
 */
sealed class FidoServiceVerificationError {

    /**
     * User used challenge too many times
     */
    object DoSError: FidoServiceVerificationError()

    /**
     * Request contained invalid data
     */
    object IncorrectCode: FidoServiceVerificationError()

    /**
     * Service reported that we must enroll with Fido before authenticating
     */
    object MustEnrollIn2FA: FidoServiceVerificationError()
}
