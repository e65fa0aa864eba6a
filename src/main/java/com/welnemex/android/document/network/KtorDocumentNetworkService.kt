/*
 * Fetches a user's document list and downloads one document into a file over Ktor. getDocuments
 * sends a GET with a start date and account filters, passes any non-200 response to the shared
 * error handler, and then parses the body into domain documents. downloadDocument returns a
 * channelFlow that emits progress values, streams the body into the destination file, and ends
 * with either Complete or a single error. Both methods rethrow coroutine cancellation rather than
 * treating it as a network failure.
 */
package com.welnemex.android.document.network

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.model.Document
import com.welnemex.android.document.model.DocumentId
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.user.model.UserId
import io.ktor.client.HttpClient
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.util.cio.writeChannel
import io.ktor.utils.io.copyAndClose
import java.io.File
import java.time.LocalDate
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import unnamed.NetworkFailureHttpResponse
import unnamed.logDeserializationErrorIfAny

class KtorDocumentNetworkService(
    private val client: HttpClient,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : DocumentNetworkService {

    /**
     * Both paths are joined to welnemexUrl by plain concatenation, so any separator between them must
     * come from the base URL.
     */
    object Endpoints {

        fun getDocuments(userId: UserId) =
            "v0/users/${userId.id}/documents/all"

        fun downloadDocument(
            userId: UserId,
            documentId: DocumentId,
        ) = "users/${userId.id}/documents/${documentId.id}"
    }

    override suspend fun getDocuments(
        userId: UserId,
        startDate: LocalDate,
        accountIds: Set<AccountId>
    ): Either<DocumentNetworkService.Error, Set<Document>> {
        val endpoint = Endpoints.getDocuments(userId)
        val baseUrl = ApiServiceVariables.welnemexUrl
        // A failed request is turned into a failure response instead of throwing
        val response: HttpResponse = try {
            HttpStatement(
                HttpRequestBuilder().apply {
                    url(baseUrl + endpoint)
                    parameter("startDate", startDate.toString())
                    // Each id adds another accountId parameter, so two ids give
                    // accountId=a&accountId=b; an empty set sends only startDate.
                    accountIds.forEach { accountIdValue ->
                        parameter("accountId", accountIdValue.id)
                    }
                    method = HttpMethod.Get
                },
                client
            ).execute()
        } catch (e: Exception) {
            // Rethrowing keeps a cancelled caller from receiving an error result instead of being
            // cancelled.
            if (e is CancellationException) throw e
            NetworkFailureHttpResponse(e)
        }
        // Only exactly 200 counts as success, so 204 or any other 2xx status takes the error path.
        if (response.status.value != HttpStatusCode.OK.value) {
            defaultApiErrorHandler.handleHttpResponse(response)
            return Either.Left(DocumentNetworkService.Error)
        }
        val serializer = NetworkDocumentsResponse.serializer()
        val json = WelnemexJsonBuilder.sharedJson
        // Any parse or decode exception becomes Left, and mapLeft below reduces it to the single
        // Error value.
        val deserialized = Either.catch {
            val element = json.parseToJsonElement(response.bodyAsText())
            json.decodeFromJsonElement(serializer, element)
        }
        deserialized.logDeserializationErrorIfAny()
        return deserialized
            .map { it.toDomain() }
            .mapLeft { DocumentNetworkService.Error }
    }

    override fun downloadDocument(
        userId: UserId,
        documentId: DocumentId,
        destinationFile: File
    ): Flow<Either<DocumentNetworkService.Error, DownloadDocumentProgressStatus>> = channelFlow {
        // This value is sent before the request starts, and the check inside onDownload drops any
        // value at or below it.
        send(Either.Right(DownloadDocumentProgressStatus.Progress(.1f)))

        val endpoint = Endpoints.downloadDocument(userId, documentId)
        val baseUrl = ApiServiceVariables.welnemexUrl
        val response: HttpResponse = try {
            HttpStatement(
                HttpRequestBuilder().apply {
                    url(baseUrl + endpoint)
                    onDownload { bytesDownloaded, totalBytes ->
                        val progress = if (totalBytes > 0) {
                            bytesDownloaded.toFloat() / totalBytes
                        } else {
                            // We don't know the total download size, so nudge the progress indicator anyway
                            .5f
                        }
                        if (progress > .1f) send(Either.Right(DownloadDocumentProgressStatus.Progress(progress)))
                    }
                    method = HttpMethod.Get
                },
                client
            ).execute()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            NetworkFailureHttpResponse(e)
        }

        if (response.status.value != HttpStatusCode.OK.value) {
            defaultApiErrorHandler.handleHttpResponse(response)
            send(Either.Left(DocumentNetworkService.Error))
            // The flow ends after one error emission, and the destination file is never opened.
            return@channelFlow
        }

        // copyAndClose closes the file channel when it finishes; a failure mid-copy emits Error
        // and may leave a partial file behind.
        Either.catch<Unit> {
            response.bodyAsChannel().copyAndClose(destinationFile.writeChannel())
        }.fold(
            ifLeft = { send(Either.Left(DocumentNetworkService.Error)) },
            ifRight = {
                send(Either.Right(DownloadDocumentProgressStatus.Progress(1f)))
                delay(100)
                send(Either.Right(DownloadDocumentProgressStatus.Complete))
            }
        )
    }
}
