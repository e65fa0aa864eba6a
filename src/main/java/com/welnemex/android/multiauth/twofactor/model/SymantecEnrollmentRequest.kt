/*
 * Serializable body for a Symantec enrollment with one credential id.
 */
package com.welnemex.android.multiauth.twofactor.model

import kotlinx.serialization.Serializable

@Serializable
data class SymantecEnrollmentRequest(val credentialId: String)
