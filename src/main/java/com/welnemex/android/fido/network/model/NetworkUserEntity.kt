/*
 * Carries a user's id, name and displayName; all three are required for deserialization.
 */
package com.welnemex.android.fido.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkUserEntity(
    val id: String,
    val name: String,
    val displayName: String
)
