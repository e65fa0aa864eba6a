/*
 * A user's postal address as the server sends it; every field is optional and becomes null when
 * absent.
 */
package com.welnemex.android.enrollment.network

import kotlinx.serialization.Serializable

@Serializable
data class UserAddressBody(
    val streetAddress1: String? = null,
    val streetAddress2: String? = null,
    val streetAddress3: String? = null,
    val streetAddress4: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
)
