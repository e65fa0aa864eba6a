/*
 * The five kinds of code a verify request can check.
 */
package com.welnemex.android.multiauth.twofactor.model

enum class VerifyAuthMethod {
    AUTHY,
    OTP,
    TOTP,
    EMAIL,
    SYMANTEC_VIP,
}
