/*
 * Talks to the card endpoints over Ktor: it reads the user's cards and every card's rules, and
 * writes one card's status or rules. Each call first checks for status 200, passes any other
 * response to the shared error handler and returns a Left. Otherwise it decodes the body with the
 * shared JSON setup inside Either.catch, logs a decoding failure and maps the result to domain
 * types. Paths are built from the user and card ids by Endpoints.
 */
package com.welnemex.android.paymentcard.network

import arrow.core.Either
import arrow.core.left
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.paymentcard.model.AdvancedCardRules
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardDisplay
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardStatus
import com.welnemex.android.paymentcard.model.CardType
import com.welnemex.android.paymentcard.model.GetCardsFailure
import com.welnemex.android.paymentcard.model.NetworkAdvancedCardRules
import com.welnemex.android.paymentcard.model.NetworkCard
import com.welnemex.android.paymentcard.model.UpdatedCardRules
import com.welnemex.android.paymentcard.mappers.toNetwork
import com.welnemex.android.paymentcard.usecase.UpdateCardRulesResult
import com.welnemex.android.paymentcard.model.NetworkAdvancedCardConfiguration
import com.welnemex.android.paymentcard.model.toDomain
import com.welnemex.android.travelnotice.model.TravelNotice
import com.welnemex.android.user.model.UserId
import io.ktor.client.HttpClient
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.Serializable
import unnamed.logDeserializationErrorIfAny
import unnamed.safeGet
import unnamed.safePut

class KtorPaymentCardNetworkService(
    private val httpClient: HttpClient,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : PaymentCardNetworkService {

    /**
     * Relative paths; the two cardRules overloads address the rules of every card or of one card.
     */
    object Endpoints {
        fun cards(userId: UserId) = "users/${userId.id}/cards"

        fun cardStatus(userId: UserId, cardId: CardId) = "users/${userId.id}/cards/${cardId.id}/status"

        fun cardRules(userId: UserId) = "users/${userId.id}/cards/rules"

        fun cardRules(userId: UserId, cardId: CardId) = "users/${userId.id}/cards/${cardId.id}/rules"
    }

    /**
     * Response body of the cards list.
     */
    @Serializable
    data class NetworkCards(val cards: List<NetworkCard>)

    /**
     * Response body holding the rules of every card.
     */
    @Serializable
    data class NetworkCardRules(val cards: List<NetworkAdvancedCardRules>)

    /**
     * Body of a rules update; the card id travels in the path, and delivery options are sent as
     * enum names.
     */
    @Serializable
    data class NetworkCardRulesRequest(
        val configurations: NetworkAdvancedCardConfiguration,
        val selectedBlockDeliveryOptions: List<String>,
        val selectedNotifyDeliveryOptions: List<String>,
    )

    /** The card's rules as the server now holds them, with the ids of the rule parts it refused. */
    @Serializable
    data class NetworkCardRulesResponse(val card: NetworkAdvancedCardRules, val rejected: List<String> = emptyList())

    /**
     * Body of a status update: the card type string and the CardStatus name.
     */
    @Serializable
    data class NetworkCardStatusRequest(val type: String, val status: String)

    /**
     * Cards of a type this client doesn't know are left out.
     */
    override suspend fun getCards(userId: UserId): Either<GetCardsFailure, List<Pair<Card, TravelNotice?>>> {
        val response = httpClient.safeGet(Endpoints.cards(userId))
        /**
         * Only exactly 200 counts as success; any other code, other 2xx ones included, is a
         * failure.
         */
        if (response.status.value != 200) {
            defaultApiErrorHandler.handleHttpResponse(response)
            // The HTTP status description becomes the failure reason.
            return GetCardsFailure.GenericError(response.status.description).left()
        }
        val json = WelnemexJsonBuilder.sharedJson
        val parsed = Either.catch {
            json.decodeFromString(NetworkCards.serializer(), response.bodyAsText()).cards.mapNotNull { networkCard ->
                networkCard.toDomain()?.let { card -> card to networkCard.travelNotice?.toDomain(card.id) }
            }
        }
        logDeserializationErrorIfAny(parsed)
        /**
         * A parse failure without a message falls back to a fixed reason.
         */
        return parsed.mapLeft { GetCardsFailure.GenericError(it.message ?: "Cards could not be read") }
    }

    override suspend fun updateCardStatus(
        userId: UserId,
        cardId: CardId,
        cardType: CardType,
        cardStatus: CardStatus,
    ): Either<Throwable, Card> {
        val response = httpClient.safePut(
            path = Endpoints.cardStatus(userId, cardId),
            body = NetworkCardStatusRequest(type = cardType.type, status = cardStatus.name),
            serializer = NetworkCardStatusRequest.serializer(),
        )
        if (response.status.value != 200) {
            defaultApiErrorHandler.handleHttpResponse(response)
            // The message carries the response status.
            return IllegalStateException("Card status not updated: ${response.status}").left()
        }
        val json = WelnemexJsonBuilder.sharedJson
        val parsed = Either.catch {
            // A card that maps to null becomes a failure here, since this call must return exactly
            // one card.
            json.decodeFromString(NetworkCard.serializer(), response.bodyAsText()).toDomain()
                ?: throw IllegalStateException("Unknown card type")
        }
        logDeserializationErrorIfAny(parsed)
        return parsed
    }

    override suspend fun getAdvancedCardRules(userId: UserId): Either<Throwable, List<Pair<AdvancedCardRules, CardDisplay>>> {
        val response = httpClient.safeGet(Endpoints.cardRules(userId))
        if (response.status.value != 200) {
            defaultApiErrorHandler.handleHttpResponse(response)
            return IllegalStateException("Card rules not loaded: ${response.status}").left()
        }
        val json = WelnemexJsonBuilder.sharedJson
        val parsed = Either.catch {
            // Every card's rules map to the rules paired with that card's display; no card is
            // dropped.
            json.decodeFromString(NetworkCardRules.serializer(), response.bodyAsText()).cards.map { it.toDomain() }
        }
        logDeserializationErrorIfAny(parsed)
        return parsed
    }

    override suspend fun updateAdvancedCardRules(
        userId: UserId,
        rules: AdvancedCardRules,
    ): Either<UpdateCardRulesResult, UpdatedCardRules> {
        val response = httpClient.safePut(
            path = Endpoints.cardRules(userId, rules.cardId),
            body = NetworkCardRulesRequest(
                configurations = rules.configurations.toNetwork(),
                selectedBlockDeliveryOptions = rules.selectedBlockDeliveryOptions.map { it.name },
                selectedNotifyDeliveryOptions = rules.selectedNotifyDeliveryOptions.map { it.name },
            ),
            serializer = NetworkCardRulesRequest.serializer(),
        )
        if (response.status.value != 200) {
            defaultApiErrorHandler.handleHttpResponse(response)
            // A 4xx status means the server refused the change; any other status that isn't 200
            // counts as not reached.
            return if (response.status.value in 400..499) {
                UpdateCardRulesResult.REFUSED.left()
            } else {
                UpdateCardRulesResult.NOT_REACHED.left()
            }
        }
        // Unlike the other calls, a decoding failure here is also reported as NOT_REACHED, through
        // the mapLeft below.
        val parsed = Either.catch {
            WelnemexJsonBuilder.sharedJson.decodeFromString(NetworkCardRulesResponse.serializer(), response.bodyAsText())
        }
        logDeserializationErrorIfAny(parsed)
        return parsed.map { updated ->
            val (domainRules, display) = updated.card.toDomain()
            // allApplied is true only when the server rejected no part; a single rejected id makes
            // it false, which the use case reports as PARTIALLY_UPDATED.
            UpdatedCardRules(domainRules, display, allApplied = updated.rejected.isEmpty())
        }.mapLeft { UpdateCardRulesResult.NOT_REACHED }
    }
}
