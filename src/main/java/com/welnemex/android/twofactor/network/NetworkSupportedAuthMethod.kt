/*
 * Serializable entry naming, as a string, one auth method the server supports.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkSupportedAuthMethod(val authMethod: String)
