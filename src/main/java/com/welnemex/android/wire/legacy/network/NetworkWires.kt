/*
 * The JSON envelope that holds the wire list under one key.
 */
package com.welnemex.android.wire.legacy.network

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkWires(val wires: List<NetworkWire>)
