/*
 * Sets and removes a card's travel notice over HTTP with Ktor, at one path per user and card. A
 * PUT sends the notice, then reads the card the server returns to get the notice now in force. A
 * DELETE removes the notice. Either call returns Left when the status is not 200, after passing
 * the response to the default error handler.
 */
package com.welnemex.android.travelnotice.network

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.NetworkCard
import com.welnemex.android.travelnotice.model.TravelNotice
import com.welnemex.android.travelnotice.model.NetworkTravelNotice
import com.welnemex.android.travelnotice.model.toNetwork
import com.welnemex.android.user.model.UserId
import io.ktor.client.HttpClient
import io.ktor.client.statement.bodyAsText
import unnamed.logDeserializationErrorIfAny
import unnamed.safeDelete
import unnamed.safePut

class KtorTravelNoticeNetworkService(
    private val httpClient: HttpClient,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : TravelNoticeNetworkService {

    object Endpoints {
        fun travelNotice(userId: UserId, cardId: CardId) = "users/${userId.id}/cards/${cardId.id}/travel-notice"
    }

    /**
     * The server answers with the card; its notice is the one now in force.
     */
    override suspend fun createOrUpdateTravelNotice(
        userId: UserId,
        cardId: CardId,
        travelNotice: TravelNotice,
    ): Either<Throwable, TravelNotice> {
        val response = httpClient.safePut(
            path = Endpoints.travelNotice(userId, cardId),
            body = travelNotice.toNetwork(),
            serializer = NetworkTravelNotice.serializer(),
        )
        // Only 200 counts as success; any other code, even 204, is handed to the error handler and
        // returned as Left.
        if (response.status.value != 200) {
            defaultApiErrorHandler.handleHttpResponse(response)
            return IllegalStateException("Travel notice not set: ${response.status}").left()
        }
        val json = WelnemexJsonBuilder.sharedJson
        // Either.catch turns a body that fails to parse, or a card without a notice, into Left
        // instead of throwing.
        val parsed = Either.catch {
            json.decodeFromString(NetworkCard.serializer(), response.bodyAsText())
                .travelNotice
                ?.toDomain(cardId)
                ?: throw IllegalStateException("The card came back without a travel notice")
        }
        logDeserializationErrorIfAny(parsed)
        // The notice returned comes from the server's card, not from the one that was sent.
        return parsed
    }

    override suspend fun deleteTravelNotice(userId: UserId, cardId: CardId): Either<Throwable, Unit> {
        val response = httpClient.safeDelete(path = Endpoints.travelNotice(userId, cardId))
        // As with the PUT, only status 200 counts as removed, and the response body is not read.
        if (response.status.value != 200) {
            defaultApiErrorHandler.handleHttpResponse(response)
            return IllegalStateException("Travel notice not deleted: ${response.status}").left()
        }
        return Unit.right()
    }
}
