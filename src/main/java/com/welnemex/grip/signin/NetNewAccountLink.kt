package com.welnemex.grip.signin

/**
 * The institution's "open a new account" link that the credentials screen offers.
 */
data class NetNewAccountLink(
    val label: String,
    val url: String,
)
