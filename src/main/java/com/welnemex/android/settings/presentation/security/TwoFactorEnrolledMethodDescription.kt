package com.welnemex.android.settings.presentation.security

import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod

/**
 * How an enrolled method is named in the security list's two-factor summary.
 */
internal fun TwoFactorEnrolledMethod.toDescriptionString(): String = when (this) {
    is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment -> "Authy"
    is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment -> "Phone"
    is TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment -> "Email"
    is TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment -> "Authenticator app"
    is TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment -> "Symantec VIP"
    is TwoFactorEnrolledMethod.TwoFactorFidoEnrollment -> "Security key"
}
