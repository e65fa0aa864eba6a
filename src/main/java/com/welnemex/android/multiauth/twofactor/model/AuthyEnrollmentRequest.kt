/*
 * Serializable body for an Authy enrollment: email, phone number, country code and delivery
 * method, all as strings.
 */
package com.welnemex.android.multiauth.twofactor.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthyEnrollmentRequest(
    val email: String,
    val phoneNumber: String,
    val countryCode: String,
    val deliveryMethod: String,
)
