package com.welnemex.android.auth.twofactor.presentation

/**
 * What a two-factor verification code confirms: a phone number, an email address or Authy.
 */
enum class VerificationType {
    PHONE,
    EMAIL,
    AUTHY,
}
