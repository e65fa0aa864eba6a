package com.welnemex.android.organization.model

/**
 * The second street line is optional; the rest make the address.
 */
data class OrganizationAddress(
    val streetAddress1: String,
    val streetAddress2: String?,
    val city: String,
    val state: String,
    val zip: String,
)
