/*
 * Declares the wire calls: fetching a user's wires and transmitting one with a PIN and a debit
 * account name.
 */
package com.welnemex.android.wire.legacy.network

import arrow.core.Either
import com.welnemex.android.user.model.UserId
import com.welnemex.android.wire.legacy.model.WireId
import com.welnemex.android.wire.legacy.usecase.GetWiresResult
import com.welnemex.android.wire.legacy.usecase.SuccessfulWireTransmission
import com.welnemex.android.wire.legacy.usecase.WireTransmissionError

interface WireNetworkService {
    suspend fun getWires(userId: UserId): GetWiresResult

    /**
     * Left carries why a transmission failed; Right carries the successful transmission.
     */
    suspend fun transmitWire(
        userId: UserId,
        wireId: WireId,
        pin: String,
        debitAccountName: String,
    ): Either<WireTransmissionError, SuccessfulWireTransmission>
}
