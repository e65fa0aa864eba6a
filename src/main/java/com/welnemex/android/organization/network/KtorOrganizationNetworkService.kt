/*
 * Fetches organization data over HTTP: an organization's users and summary, a user's accounts in
 * it, and entitlement groups for a user or for one of that user's accounts. All five methods
 * follow the same steps. Each builds a path from Endpoints, appends it to the base URL and runs a
 * GET. Any status other than 200 is passed to the shared error handler and ends the call;
 * otherwise the body is parsed with the shared Json instance and mapped to a domain model.
 * Transport errors, bad statuses and parse errors all end in the same Failure value, so callers
 * cannot tell them apart, while coroutine cancellation is let through; the class holds no mutable
 * state, so the calls can run in any order.
 */
package com.welnemex.android.organization.network

import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.organization.model.EntitlementGroup
import com.welnemex.android.organization.model.OrganizationAccountId
import com.welnemex.android.organization.model.OrganizationSummary
import com.welnemex.android.organization.model.OrganizationUser
import com.welnemex.android.organization.model.OrganizationUserAccounts
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import kotlin.coroutines.cancellation.CancellationException
import unnamed.NetworkFailureHttpResponse
import unnamed.logDeserializationErrorIfAny

/**
 * Ktor implementation of OrganizationNetworkService. Every call is a GET to welnemexUrl plus a
 * relative endpoint, and every outcome comes back as Either, with one Failure value for transport,
 * status and parsing errors alike.
 */
class KtorOrganizationNetworkService(
    val client: HttpClient,
    val defaultApiErrorHandler: DefaultApiErrorHandler
) : OrganizationNetworkService {

    /**
     * Relative paths joined to welnemexUrl by plain string concatenation, so welnemexUrl must end with
     * the separator. Ids are inserted as given and must already be valid path segments.
     */
    object Endpoints {
        /**
         * With organizationId "7" this gives "v0/organizations/7/users"; the summary path below is
         * the same string without the trailing "/users".
         */
        fun getOrganizationUsers(organizationId: String): String =
            "v0/organizations/$organizationId/users"

        fun getOrganizationSummary(organizationId: String): String =
            "v0/organizations/$organizationId"

        /**
         * In the user-scoped paths the user id comes first: organizationId "7" and userId "3" give
         * "v0/users/3/organizations/7/accounts".
         */
        fun getOrganizationUserAccounts(organizationId: String, userId: String): String =
            "v0/users/$userId/organizations/$organizationId/accounts"

        fun getOrganizationUserEntitlements(organizationId: String, userId: String): String =
            "v0/users/$userId/organizations/$organizationId/entitlements"

        /**
         * Extends the accounts path with one account id, so the ids above plus accountId "9" give
         * "v0/users/3/organizations/7/accounts/9/entitlements".
         */
        fun getOrganizationUserAccountEntitlements(organizationId: String, userId: String, accountId: String): String =
            "v0/users/$userId/organizations/$organizationId/accounts/$accountId/entitlements"
    }

    override suspend fun getOrganizationUsers(organizationId: OrganizationId): Either<OrganizationNetworkService.Failure, List<OrganizationUser>> {
        val endpoint = Endpoints.getOrganizationUsers(organizationId.id)
        // Read on every call rather than kept in a field, so a changed base URL applies to the
        // next request.
        val welnemexUrl = ApiServiceVariables.welnemexUrl
        // Transport errors are turned into a synthetic failure response
        val response: HttpResponse =
            try {
                // The statement is built by hand around a fresh builder, so the request carries
                // only the URL and method set here plus whatever the client itself is configured
                // with.
                HttpStatement(
                    HttpRequestBuilder().apply {
                        url(welnemexUrl + endpoint)
                        method = HttpMethod.Get
                    },
                    client
                ).execute()
            } catch (e: Exception) {
                // Rethrown so that a cancelled coroutine stops here instead of being reported as a
                // network failure.
                if (e is CancellationException) throw e
                NetworkFailureHttpResponse(e)
            }

        // Only exactly 200 counts as success; 201 or 204 also end in Failure, and the synthetic
        // transport-failure response goes through this same check.
        if(response.status.value != 200) {
            // The handler is the only code that sees the response on this path; the caller
            // receives just the Failure value, with no status or body.
            defaultApiErrorHandler.handleHttpResponse(response)
            return Failure.left()
        }

        val serializer = NetworkOrganizationUsers.serializer()
        val json = WelnemexJsonBuilder.sharedJson
        val deserializationResult: Either<Throwable, NetworkOrganizationUsers> =
            try {
                // Parsing has two steps: malformed text fails in parseToJsonElement, while valid
                // JSON of the wrong shape fails in decodeFromJsonElement; reading the body is
                // inside the try too, so each of these becomes a Left.
                json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.bodyAsText())).right()
            } catch (e: Throwable) {
                // Catching Throwable would also catch fatal errors; nonFatalOrThrow rethrows
                // those, cancellation included, and only the rest become a Left.
                e.nonFatalOrThrow().left()
            }
        // Called before the branch below, because the Left branch drops the throwable and returns
        // the same Failure as a bad status.
        logDeserializationErrorIfAny(deserializationResult)

        return when(deserializationResult) {
            is Either.Left -> Failure.left()
            is Either.Right -> deserializationResult.value.toDomain().right()
        }
    }

    /**
     * Same flow as getOrganizationUsers; only the path, the serializer and the extra argument to
     * the mapping differ.
     */
    override suspend fun getOrganizationUserAccounts(organizationId: OrganizationId, userId: UserId): Either<OrganizationNetworkService.Failure, OrganizationUserAccounts> {
        val endpoint = Endpoints.getOrganizationUserAccounts(organizationId.id, userId.id)
        val welnemexUrl = ApiServiceVariables.welnemexUrl
        // Transport errors are turned into a synthetic failure response
        val response: HttpResponse =
            try {
                HttpStatement(
                    HttpRequestBuilder().apply {
                        url(welnemexUrl + endpoint)
                        method = HttpMethod.Get
                    },
                    client
                ).execute()
            } catch (e: Exception) {
                // Same cancellation rule as in every method: CancellationException must escape
                // before the generic Exception handling wraps it.
                if (e is CancellationException) throw e
                NetworkFailureHttpResponse(e)
            }

        if(response.status.value != 200) {
            defaultApiErrorHandler.handleHttpResponse(response)
            return Failure.left()
        }

        // Each method pairs its own network type with its endpoint; a serializer that does not
        // match the body shape makes every call end in Failure.
        val serializer = NetworkOrganizationUserAccounts.serializer()
        val json = WelnemexJsonBuilder.sharedJson
        val deserializationResult: Either<Throwable, NetworkOrganizationUserAccounts> =
            try {
                json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.bodyAsText())).right()
            } catch (e: Throwable) {
                e.nonFatalOrThrow().left()
            }
        logDeserializationErrorIfAny(deserializationResult)

        // Unlike the other mappings, this one is also given the userId from the request.
        return when(deserializationResult) {
            is Either.Left -> Failure.left()
            is Either.Right -> deserializationResult.value.toDomain(userId).right()
        }
    }

    /**
     * The path has no trailing segment, so this call addresses the organization itself rather than
     * a collection under it.
     */
    override suspend fun getOrganizationSummary(organizationId: OrganizationId): Either<OrganizationNetworkService.Failure, OrganizationSummary> {
        val endpoint = Endpoints.getOrganizationSummary(organizationId.id)
        val welnemexUrl = ApiServiceVariables.welnemexUrl
        // Transport errors are turned into a synthetic failure response
        val response: HttpResponse =
            try {
                HttpStatement(
                    HttpRequestBuilder().apply {
                        url(welnemexUrl + endpoint)
                        method = HttpMethod.Get
                    },
                    client
                ).execute()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                NetworkFailureHttpResponse(e)
            }

        // A non-200 summary response is handled the same way as in the other methods, so a missing
        // organization and a network outage look identical to the caller.
        if(response.status.value != 200) {
            defaultApiErrorHandler.handleHttpResponse(response)
            return Failure.left()
        }

        val serializer = NetworkOrganizationSummary.serializer()
        val json = WelnemexJsonBuilder.sharedJson
        val deserializationResult: Either<Throwable, NetworkOrganizationSummary> =
            try {
                json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.bodyAsText())).right()
            } catch (e: Throwable) {
                e.nonFatalOrThrow().left()
            }
        logDeserializationErrorIfAny(deserializationResult)

        return when(deserializationResult) {
            is Either.Left -> Failure.left()
            is Either.Right -> deserializationResult.value.toDomain().right()
        }
    }

    /**
     * Entitlements for the user across the organization; the account-scoped call below differs
     * only in its endpoint.
     */
    override suspend fun getOrganizationUserEntitlements(organizationId: OrganizationId, userId: UserId): Either<OrganizationNetworkService.Failure, List<EntitlementGroup>> {
        val endpoint = Endpoints.getOrganizationUserEntitlements(organizationId.id, userId.id)
        val welnemexUrl = ApiServiceVariables.welnemexUrl
        // Transport errors are turned into a synthetic failure response
        val response: HttpResponse =
            try {
                HttpStatement(
                    HttpRequestBuilder().apply {
                        url(welnemexUrl + endpoint)
                        method = HttpMethod.Get
                    },
                    client
                ).execute()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                NetworkFailureHttpResponse(e)
            }

        if(response.status.value != 200) {
            defaultApiErrorHandler.handleHttpResponse(response)
            return Failure.left()
        }

        // The account-scoped call uses this same serializer and mapping, so both entitlement calls
        // return groups of the same form.
        val serializer = NetworkEntitlementGroups.serializer()
        val json = WelnemexJsonBuilder.sharedJson
        val deserializationResult: Either<Throwable, NetworkEntitlementGroups> =
            try {
                json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.bodyAsText())).right()
            } catch (e: Throwable) {
                e.nonFatalOrThrow().left()
            }
        logDeserializationErrorIfAny(deserializationResult)

        return when(deserializationResult) {
            is Either.Left -> Failure.left()
            is Either.Right -> deserializationResult.value.toDomain().right()
        }
    }

    /**
     * Adds accountId to the path; otherwise identical to getOrganizationUserEntitlements,
     * including the decoding into NetworkEntitlementGroups.
     */
    override suspend fun getOrganizationUserAccountEntitlements(organizationId: OrganizationId, userId: UserId, accountId: OrganizationAccountId): Either<OrganizationNetworkService.Failure, List<EntitlementGroup>> {
        val endpoint = Endpoints.getOrganizationUserAccountEntitlements(organizationId.id, userId.id, accountId.id)
        val welnemexUrl = ApiServiceVariables.welnemexUrl
        // Transport errors are turned into a synthetic failure response
        val response: HttpResponse =
            try {
                HttpStatement(
                    HttpRequestBuilder().apply {
                        url(welnemexUrl + endpoint)
                        method = HttpMethod.Get
                    },
                    client
                ).execute()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                NetworkFailureHttpResponse(e)
            }

        if(response.status.value != 200) {
            defaultApiErrorHandler.handleHttpResponse(response)
            return Failure.left()
        }

        val serializer = NetworkEntitlementGroups.serializer()
        val json = WelnemexJsonBuilder.sharedJson
        val deserializationResult: Either<Throwable, NetworkEntitlementGroups> =
            try {
                json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.bodyAsText())).right()
            } catch (e: Throwable) {
                e.nonFatalOrThrow().left()
            }
        logDeserializationErrorIfAny(deserializationResult)

        // Left and Right are the only cases of Either, so this when is exhaustive and needs no
        // else branch.
        return when(deserializationResult) {
            is Either.Left -> Failure.left()
            is Either.Right -> deserializationResult.value.toDomain().right()
        }
    }
}
