/*
 * Implements WireNetworkService over a Ktor client: it lists a user's wires and transmits one with
 * a PIN, turning HTTP status and body decoding into result types. Unexpected statuses go to
 * DefaultApiErrorHandler before an error is returned. A body that fails to decode gives an error
 * without calling that handler.
 */
package com.welnemex.android.wire.legacy.network

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import arrow.core.toOption
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.model.UserId
import com.welnemex.android.wire.legacy.model.WireId
import com.welnemex.android.wire.legacy.network.mappers.toDomain
import com.welnemex.android.wire.legacy.usecase.GetWiresResult
import com.welnemex.android.wire.legacy.usecase.SuccessfulWireTransmission
import com.welnemex.android.wire.legacy.usecase.WireTransmissionError
import io.ktor.client.HttpClient
import unnamed.decodeBody
import unnamed.safeGet
import unnamed.safePost

class KtorWireNetworkService(
    private val client: HttpClient,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : WireNetworkService {

    override suspend fun getWires(userId: UserId): GetWiresResult {
        val response = client.safeGet("v0/users/${userId.id}/wires")
        // Only 200 is read as a wire list; for example, a 500 goes to the handler and returns
        // GetWiresResult.Error.
        if (response.status.value != 200) {
            defaultApiErrorHandler.handleHttpResponse(response)
            return GetWiresResult.Error
        }
        return when (val wires = response.decodeBody(NetworkWires.serializer())) {
            is Either.Left -> GetWiresResult.Error
            is Either.Right -> GetWiresResult.Success(wires.value.wires.map { it.toDomain() })
        }
    }

    /**
     * A 400 carries the bank's reason, which is shown; any other failure is generic.
     */
    override suspend fun transmitWire(
        userId: UserId,
        wireId: WireId,
        pin: String,
        debitAccountName: String,
    ): Either<WireTransmissionError, SuccessfulWireTransmission> {
        val response = client.safePost(
            "v0/users/${userId.id}/wires/${wireId.id}/transmit",
            NetworkWireTransmissionRequest(pin, debitAccountName),
            NetworkWireTransmissionRequest.serializer(),
        )
        val status = response.status.value
        // 400 is kept alongside 200 because its body carries the bank's message; for example, a
        // 401 or 500 goes to the handler and becomes Generic.
        if (status != 200 && status != 400) {
            defaultApiErrorHandler.handleHttpResponse(response)
            return WireTransmissionError.Generic.left()
        }
        // Both 200 and 400 decode the same response shape, and the saved status then picks the
        // branch.
        return when (val body = response.decodeBody(NetworkWireTransmissionResponse.serializer())) {
            is Either.Left -> WireTransmissionError.Generic.left()
            is Either.Right ->
                if (status == 200) {
                    // A null confirmation number becomes an empty Option instead of a null.
                    SuccessfulWireTransmission(body.value.message, body.value.confirmationNumber.toOption()).right()
                } else {
                    WireTransmissionError.Unsuccessful(body.value.message).left()
                }
        }
    }
}
