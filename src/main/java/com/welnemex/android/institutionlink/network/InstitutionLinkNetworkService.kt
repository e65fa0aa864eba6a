/*
 * Fetches institution link addresses and cards over Ktor. Each public call builds a relative path
 * from Endpoints, issues a GET through safeGet, and passes the response to the private decode.
 * Decode turns the response into an Either: a NetworkFailureHttpResponse becomes NetworkFailure, a
 * 200 has its body parsed with the shared Json, and any other answer goes to the default error
 * handler and becomes Failed. The card address reuses the user-level address endpoint, with a
 * cardId query parameter added.
 */
package com.welnemex.android.institutionlink.network

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.institutionlink.model.InstitutionLinkCard
import com.welnemex.android.institutionlink.model.InstitutionLinkUrlError
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.user.model.UserId
import io.ktor.client.HttpClient
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.Serializable
import unnamed.NetworkFailureHttpResponse
import unnamed.safeGet

/**
 * Asks the server for the single sign-on address of an institution link, for the user or for one
 * of their accounts or cards, and for the cards a link can open.
 */
class InstitutionLinkNetworkService(
    private val client: HttpClient,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {

    /**
     * Paths have no leading slash and insert the ids as they are; for example, a user id u1 and
     * link id l2 give "users/u1/institution-links/l2/url".
     */
    object Endpoints {
        fun url(userId: UserId, linkId: InstitutionLinkId) =
            "users/${userId.id}/institution-links/${linkId.id}/url"

        fun accountUrl(userId: UserId, accountId: AccountId, linkId: InstitutionLinkId) =
            "users/${userId.id}/accounts/${accountId.id}/institution-links/${linkId.id}/url"

        fun cards(userId: UserId, linkId: InstitutionLinkId) =
            "users/${userId.id}/institution-links/${linkId.id}/cards"
    }

    /**
     * Private wrapper used only to pull the url field out of the response body.
     */
    @Serializable
    private data class NetworkInstitutionLinkUrl(val url: String)

    /**
     * Private wrapper used only to pull the cards list out of the response body.
     */
    @Serializable
    private data class NetworkInstitutionLinkCards(val cards: List<InstitutionLinkCard>)

    suspend fun getUrl(
        userId: UserId,
        linkId: InstitutionLinkId,
        queryParameters: Map<String, String>,
        institutionId: InstitutionId?,
    ): Either<InstitutionLinkUrlError, String> =
        client.safeGet(Endpoints.url(userId, linkId)) {
            /**
             * Every map entry becomes one query parameter, named and valued as given; an empty map
             * adds none.
             */
            queryParameters.forEach { (name, value) -> parameter(name, value) }
            /**
             * The institution id is sent only when non-null.
             */
            institutionId?.let { parameter("institutionId", it.id) }
        }.decode { WelnemexJsonBuilder.sharedJson.decodeFromString(NetworkInstitutionLinkUrl.serializer(), it).url }

    suspend fun getUrlForAccount(
        userId: UserId,
        accountId: AccountId,
        linkId: InstitutionLinkId,
    ): Either<InstitutionLinkUrlError, String> =
        client.safeGet(Endpoints.accountUrl(userId, accountId, linkId))
            .decode { WelnemexJsonBuilder.sharedJson.decodeFromString(NetworkInstitutionLinkUrl.serializer(), it).url }

    /**
     * Same path as getUrl; only the cardId parameter tells the server which card to open.
     */
    suspend fun getUrlForCard(
        userId: UserId,
        card: InstitutionLinkCard,
        linkId: InstitutionLinkId,
    ): Either<InstitutionLinkUrlError, String> =
        client.safeGet(Endpoints.url(userId, linkId)) { parameter("cardId", card.id) }
            .decode { WelnemexJsonBuilder.sharedJson.decodeFromString(NetworkInstitutionLinkUrl.serializer(), it).url }

    suspend fun getCards(
        userId: UserId,
        linkId: InstitutionLinkId,
    ): Either<InstitutionLinkUrlError, List<InstitutionLinkCard>> =
        client.safeGet(Endpoints.cards(userId, linkId))
            .decode { WelnemexJsonBuilder.sharedJson.decodeFromString(NetworkInstitutionLinkCards.serializer(), it).cards }

    // Only a 200 whose body decodes is a success; other answers go to the default handler.
    private suspend fun <T> HttpResponse.decode(read: (String) -> T): Either<InstitutionLinkUrlError, T> =
        when {
            // Checked before the status, so a network failure never reaches the default error
            // handler.
            this is NetworkFailureHttpResponse -> InstitutionLinkUrlError.NetworkFailure.left()
            // Reading or decoding errors are caught and become Failed rather than being thrown;
            // the error handler is not called for them.
            status == HttpStatusCode.OK ->
                Either.catch { read(bodyAsText()) }.mapLeft { InstitutionLinkUrlError.Failed }
            else -> {
                // Any status other than 200, such as 201 or 404, is handed to the default handler
                // first.
                defaultApiErrorHandler.handleHttpResponse(this)
                // The caller only learns Failed; details stay with the handler.
                InstitutionLinkUrlError.Failed.left()
            }
        }
}
