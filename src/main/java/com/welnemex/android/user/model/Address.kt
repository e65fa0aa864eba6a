package com.welnemex.android.user.model

/**
 * An address has at least one street address line, a city, state, and zip code.
 */
data class Address(
    val streetAddress: String,
    val streetAddress2: String?,
    val streetAddress3: String? = null,
    val streetAddress4: String? = null,
    val city: String,
    val state: String,
    val zip: String
)
