/*
 * Serializable body setting the default auth method, with optional enrollment id and delivery
 * method.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
internal data class UpdateEnrollmentRequest(
    val enrollmentId: String?,
    val defaultAuthMethod: String,
    val defaultDeliveryMethod: String?,
)
