/*
 * Sends transaction requests over a Ktor HttpClient: an edit as a multipart PUT, and a page of an
 * account's transactions as a GET with limit and offset. Both methods send the request, pass any
 * non-200 response to the shared error handler and return Error, then parse the body with the
 * shared Json instance inside Either.catch. A parse failure is logged and returned as Error. A
 * parsed body is mapped to a domain result. Endpoints builds the relative paths; the paged path is
 * joined to the base URL here, while the edit path goes to safePut as is.
 */
package com.welnemex.android.transaction

import arrow.core.Either
import arrow.core.computations.nullable
import arrow.core.left
import arrow.core.right
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.UserImageId
import com.welnemex.android.transaction.network.ImageUpload
import com.welnemex.android.transaction.network.NetworkChangeTransaction
import com.welnemex.android.transaction.network.NetworkTransactionChanged
import com.welnemex.android.transaction.network.NetworkTransactionTag
import com.welnemex.android.transaction.network.PagedTransactions
import com.welnemex.android.transaction.network.TransactionEdited
import com.welnemex.android.transaction.network.TransactionNetworkService
import com.welnemex.android.transaction.network.TransactionNetworkService.Error
import com.welnemex.android.transaction.network.mappers.toDomain
import com.welnemex.android.user.model.UserId
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.append
import io.ktor.client.request.forms.formData
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.utils.io.core.writeFully
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.encodeToString
import unnamed.NetworkFailureHttpResponse
import unnamed.logDeserializationErrorIfAny
import unnamed.safePut

internal class KtorTransactionNetworkService(
  private val client: HttpClient,
  private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : TransactionNetworkService {

  /**
   * Returns the new task id plus, when an image was sent and the server reports it, the pair of
   * the image's local id and its upload task id.
   */
  override suspend fun editTransaction(
    userId: UserId,
    accountId: AccountId,
    transactionId: TransactionId,
    note: String,
    tags: List<String>,
    imageIdsToKeep: List<UserImageId>,
    imageToUpload: ImageUpload?,
  ): Either<TransactionNetworkService.Error, TransactionEdited> {
    val httpResponse =
      client.safePut(Endpoints.editTransaction(userId, accountId, transactionId)) {
        setBody(
          MultiPartFormDataContent(
            formData {
              // The image part is added only when an image is given; its key and filename are both
              // the local image id, and that same id is later used to look up the image in
              // uploadedReceiptImages.
              if (imageToUpload != null) {
                append(
                  key = imageToUpload.localImageId,
                  filename = imageToUpload.localImageId,
                  contentType = ContentType.Image.PNG,
                  size = imageToUpload.byteArray.size.toLong(),
                ) {
                  writeFully(imageToUpload.byteArray)
                }
              }
              // The changeTransaction part is always sent as a JSON string: each tag string is
              // wrapped in NetworkTransactionTag and kept images are sent by raw id.
              append(
                key = "changeTransaction",
                value =
                  WelnemexJsonBuilder.sharedJson.encodeToString(
                    NetworkChangeTransaction(
                      note = note,
                      tags = tags.map(::NetworkTransactionTag),
                      imagesToKeep = imageIdsToKeep.map { it.id },
                    )
                  ),
              )
            }
          )
        )
      }

    // Only status 200 counts as success, so any other 2xx status also yields Error after the error
    // handler runs.
    if (httpResponse.status.value != 200) {
      defaultApiErrorHandler.handleHttpResponse(httpResponse)
      return Error.left()
    }

    val json = WelnemexJsonBuilder.sharedJson
    val decoded =
      Either.catch {
        json.decodeFromJsonElement(
          NetworkTransactionChanged.serializer(),
          json.parseToJsonElement(httpResponse.bodyAsText()),
        )
      }
    logDeserializationErrorIfAny(decoded)

    val result =
      when (decoded) {
        is Either.Right -> decoded.value
        is Either.Left -> return Error.left()
      }
    // A 200 response that decodes but has no taskId is still treated as a failure.
    val taskId = result.taskId ?: return Error.left()

    // Local id of the uploaded image paired with its upload task id, or null when either is missing.
    val uploadedImageId = nullable {
      // bind on null ends the nullable block with null. With no image, the result is null. With
      // image "a" but no "a" key in uploadedReceiptImages, it is also null.
      val receiptImageId = imageToUpload?.localImageId.bind()
      val uploadReceiptTaskId = result.uploadedReceiptImages?.get(receiptImageId).bind()

      receiptImageId to uploadReceiptTaskId
    }

    return TransactionEdited(
        TaskId(taskId),
        uploadedImageId,
      )
      .right()
  }

  /**
   * The limit and offset values are passed straight through as query parameters, with no bounds
   * checking here.
   */
  override suspend fun getPagedTransactionsForAccount(
    userId: UserId,
    accountId: AccountId,
    limit: Int,
    offset: Int,
  ): Either<TransactionNetworkService.Error, PagedTransactions> {
    val path = Endpoints.getPagedTransactions(userId, accountId)
    val baseUrl = ApiServiceVariables.welnemexUrl
    val httpResponse: HttpResponse =
      try {
        HttpStatement(
            HttpRequestBuilder().apply {
              url(baseUrl + path)
              parameter("limit", limit)
              parameter("offset", offset)
              method = HttpMethod.Get
            },
            client,
          )
          .execute()
      } catch (e: Exception) {
        // Cancellation is rethrown so coroutine cancellation still propagates; any other exception
        // becomes a NetworkFailureHttpResponse that goes through the same status check below.
        if (e is CancellationException) throw e
        NetworkFailureHttpResponse(e)
      }
    if (httpResponse.status.value != 200) {
      defaultApiErrorHandler.handleHttpResponse(httpResponse)
      return Error.left()
    }
    val json = WelnemexJsonBuilder.sharedJson
    val decoded =
      Either.catch {
        json.decodeFromJsonElement(
          NetworkPagedTransactionResponse.serializer(),
          json.parseToJsonElement(httpResponse.bodyAsText()),
        )
      }
    logDeserializationErrorIfAny(decoded)

    val networkResponse =
      when (decoded) {
        is Either.Right -> decoded.value
        is Either.Left -> return Error.left()
      }

    // Builds a map from transaction id to tags; if two transactions share an id, associate keeps
    // the later one's tags.
    val tags =
      networkResponse.transactions.associate { it.id.let(::TransactionId) to it.tags }

    return PagedTransactions(
        transactions = networkResponse.transactions.map { it.toDomain() },
        tags = tags,
      )
      .right()
  }

  object Endpoints {
    /**
     * The paged path carries a v0/ prefix, while the edit path does not.
     */
    fun getPagedTransactions(userId: UserId, accountId: AccountId) =
      "v0/users/${userId.id}/accounts/${accountId.id}/transactions"

    fun editTransaction(userId: UserId, accountId: AccountId, transactionId: TransactionId) =
      "users/${userId.id}/accounts/${accountId.id}/transactions/${transactionId.id}"
  }
}
