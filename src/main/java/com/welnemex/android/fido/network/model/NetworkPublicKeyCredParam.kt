/*
 * Pairs a credential type string with an integer algorithm identifier, serializable through
 * kotlinx serialization.
 */
package com.welnemex.android.fido.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkPublicKeyCredParam(
    val type: String,
    val alg: Int
)
