package com.welnemex.android.signin.model

/** A way the server offers to deliver the one-time code of a sign-in (or aggregation login), e.g. an SMS to a masked number. */
data class LoginOption(
    val id: String,
    val loginOptionType: LoginOptionType,
    val details: String,
)
