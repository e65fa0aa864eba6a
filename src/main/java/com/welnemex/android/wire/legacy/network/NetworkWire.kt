/*
 * The JSON shape of one wire as the server lists it, with amount and status still strings.
 */
package com.welnemex.android.wire.legacy.network

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkWire(
    val wireId: String,
    val name: String,
    val debitAccountName: String,
    val creditAccountNumber: String,
    val receivingFi: String,
    val amount: String,
    val status: String,
    val repeats: Boolean,
)
