/*
 * Maps a network wire record onto the domain Wire model field by field, converting a few types on
 * the way.
 */
package com.welnemex.android.wire.legacy.network.mappers

import com.welnemex.android.wire.legacy.model.Wire
import com.welnemex.android.wire.legacy.model.WireId
import com.welnemex.android.wire.legacy.network.NetworkWire
import java.math.BigDecimal

/**
 * The repeats flag becomes canRepeat, and the status text is mapped through toWireStatus.
 */
internal fun NetworkWire.toDomain() = Wire(
    wireId = WireId(wireId),
    name = name,
    debitAccountName = debitAccountName,
    creditAccountNumber = creditAccountNumber,
    receivingFi = receivingFi,
    amount = amount.toBigDecimal(),
    status = status.toWireStatus(),
    canRepeat = repeats
)
