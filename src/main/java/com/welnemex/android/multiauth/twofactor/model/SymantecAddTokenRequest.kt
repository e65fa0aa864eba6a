/*
 * Serializable body for adding a Symantec credential under a nickname.
 */
package com.welnemex.android.multiauth.twofactor.model

import kotlinx.serialization.Serializable

@Serializable
data class SymantecAddTokenRequest(
    val nickname: String,
    val credentialId: String,
)
