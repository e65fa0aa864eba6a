/*
 * Serializable error body with one error string for phone enrollment.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkPhoneEnrollmentError(val error: String)
