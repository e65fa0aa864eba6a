/*
 * Serializable entry holding the id of one credential in an enrollment.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkSymantecCredential(val credentialId: String)
