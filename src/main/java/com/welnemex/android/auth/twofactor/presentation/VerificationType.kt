package com.welnemex.android.auth.twofactor.presentation

import com.welnemex.android.multiauth.twofactor.model.SendAuthMethod
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethod

/**
 * What a two-factor verification code confirms: a phone number, an email address or Authy.
 */
enum class VerificationType {
    PHONE,
    EMAIL,
    AUTHY,
    ;

    fun toSendAuthMethod(): SendAuthMethod = when (this) {
        PHONE -> SendAuthMethod.OTP
        EMAIL -> SendAuthMethod.EMAIL
        AUTHY -> SendAuthMethod.AUTHY
    }

    fun toVerifyAuthMethod(): VerifyAuthMethod = when (this) {
        PHONE -> VerifyAuthMethod.OTP
        EMAIL -> VerifyAuthMethod.EMAIL
        AUTHY -> VerifyAuthMethod.AUTHY
    }
}
