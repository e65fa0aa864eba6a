/*
 * Sends a wire on behalf of the current user. The user is looked up first. Their welnemexId,
 * wrapped as a UserId, then goes to the network service together with the wire id, PIN and debit
 * account name.
 */
package com.welnemex.android.wire.legacy.usecase

import arrow.core.Either
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.wire.legacy.model.WireId
import com.welnemex.android.wire.legacy.network.WireNetworkService

class TransmitWireUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val wireNetworkService: WireNetworkService,
) {
    suspend fun run(wireId: WireId,
                    pin: String,
                    debitAccountName: String): Either<WireTransmissionError, SuccessfulWireTransmission> {
        // The user must be resolved before the network call, because the request needs their id.
        val user = requireCurrentUserUseCase.run()
        val id = UserId(user.welnemexId)
        // The service's Either is returned unchanged, and no errors are mapped here.
        return wireNetworkService.transmitWire(id, wireId, pin, debitAccountName)
    }
}
