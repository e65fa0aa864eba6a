/*
 * Carries a relying party's id and name; kotlinx.serialization encodes and decodes it.
 */
package com.welnemex.android.fido.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkRelyingPartyEntity(
    val id: String,
    val name: String,
)
