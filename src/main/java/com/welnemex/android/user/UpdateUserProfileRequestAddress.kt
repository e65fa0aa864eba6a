/*
 * Serializable profile address; streetAddress2 is required here, unlike in UpdatedAddress.
 */
package com.welnemex.android.user

import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserProfileRequestAddress(
    val streetAddress: String,
    val streetAddress2: String,
    val city: String,
    val state: String,
    val zip: String
)
