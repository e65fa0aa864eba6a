/*
 * Serializable JSON body carrying the email address to enroll.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
internal data class EmailEnrollmentRequest(val email: String)
