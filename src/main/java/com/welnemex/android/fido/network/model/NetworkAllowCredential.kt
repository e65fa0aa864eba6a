package com.welnemex.android.fido.network.model

import kotlinx.serialization.Serializable

/**
 * The network model representation, designed to work well with the serialization library that is
 * passed down to the network layer.
 */
@Serializable
class NetworkAllowCredential(
    val type: String,
    var id: String,
)
