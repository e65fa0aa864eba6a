/*
 * Which kind of code a send request asks for: Authy, OTP or email.
 */
package com.welnemex.android.multiauth.twofactor.model

enum class SendAuthMethod {
    AUTHY,
    OTP,
    EMAIL,
}
