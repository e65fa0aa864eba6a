/*
 * Serializable JSON body with the phone number and country code to enroll.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
internal data class PhoneEnrollmentRequest(
    val phoneNumber: String,
    val countryCode: String,
)
