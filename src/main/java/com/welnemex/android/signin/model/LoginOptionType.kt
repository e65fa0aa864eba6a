package com.welnemex.android.signin.model

/** The channel of a [LoginOption]. */
enum class LoginOptionType {
    SMS,
    VOICE,
    EMAIL,
}
