/*
 * Talks to the deposit backend over Ktor. It fetches a user's deposit limits with a GET and
 * submits a check deposit as a multipart POST whose outcome arrives later through task events.
 * Both calls treat any status other than 200 as failure, hand that response to the shared error
 * handler, and decode successful bodies with the shared JSON instance, turning decode errors into
 * a generic error. A deposit POST returns only a task id, so the service then watches that task's
 * events and suspends until one settles the deposit.
 */
package com.welnemex.android.deposit

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.deposit.model.GetRemoteDepositLimitFailure
import com.welnemex.android.deposit.model.RemoteDepositLimit
import com.welnemex.android.deposit.network.RemoteDepositNetworkService
import com.welnemex.android.deposit.network.RemoteDepositNetworkService.CreateDepositResult
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskContext
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.task.TaskEventFlowFactory
import com.welnemex.android.task.continueProcessingTaskAsynchronously
import com.welnemex.android.task.model.DepositAccepted
import com.welnemex.android.task.model.DepositRejected
import com.welnemex.android.task.model.LoginInteractiveFailed
import com.welnemex.android.task.model.TaskEnded
import com.welnemex.android.task.model.TaskEvent
import com.welnemex.android.user.model.UserId
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import java.io.File
import java.math.BigDecimal
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import unnamed.NetworkFailureHttpResponse
import unnamed.logDeserializationErrorIfAny
import unnamed.safePost

/**
 * Holds no mutable state; every call builds its own request, and the task manager is used only to
 * keep a deposit task moving while its events are observed.
 */
class KtorRemoteDepositNetworkService(
  private val client: HttpClient,
  private val defaultApiErrorHandler: DefaultApiErrorHandler,
  private val taskEventFlowFactory: TaskEventFlowFactory,
  private val taskManager: TaskManager,
) : RemoteDepositNetworkService {
  override suspend fun getDepositLimits(
    userId: UserId
  ): Either<GetRemoteDepositLimitFailure, RemoteDepositLimit> {
    val path = "v1/users/${userId.id}/rdcVelocity"
    val welnemexUrl = ApiServiceVariables.welnemexUrl
    // Network failures are turned into a failure response instead of being thrown
    val response: HttpResponse =
      try {
        // The request is built and executed by hand rather than through safePost, so the try/catch
        // below is what keeps transport errors from escaping.
        HttpStatement(
          HttpRequestBuilder().apply {
            // Plain concatenation adds no separator, so welnemexUrl must end with "/" to form a valid
            // path.
            url(welnemexUrl + path)
            method = HttpMethod.Get
          },
          client,
        ).execute()
      } catch (e: Exception) {
        // Cancellation is rethrown so a cancelled coroutine stops here instead of being reported
        // as a network failure response.
        if (e is CancellationException) throw e
        NetworkFailureHttpResponse(e)
      }
    // Only exactly 200 counts as success: a 204, or the failure response built above, goes to the
    // error handler and yields GenericError.
    if (response.status.value != 200) {
      defaultApiErrorHandler.handleHttpResponse(response)
      return GetRemoteDepositLimitFailure.GenericError.left()
    }

    val serializer = NetworkRemoteDepositLimit.serializer()
    val json = WelnemexJsonBuilder.sharedJson
    val either =
      Either.catch {
        // The body is parsed to a JSON tree first and then decoded, so malformed text and a wrong
        // shape both end up as a Left.
        json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.bodyAsText()))
      }
    logDeserializationErrorIfAny(either)
    return when (either) {
      is Either.Right -> either.value.toDomain().right()
      is Either.Left -> GetRemoteDepositLimitFailure.GenericError.left()
    }
  }

  /**
   * The black-and-white front image is optional and is passed through as null when absent; the
   * result reflects the task's outcome, not just whether the upload was accepted.
   */
  override suspend fun createDeposit(
    userId: UserId,
    depositAccountId: String,
    amount: BigDecimal,
    frontImage: File,
    backImage: File,
    blackAndWhiteFrontImage: File?,
  ): CreateDepositResult {
    val response: HttpResponse =
      client.safePost("users/${userId.id}/rdcAccounts/$depositAccountId/deposits") {
        setBody(
          createMultiPartFormContent(
            amount = amount,
            front = frontImage,
            back = backImage,
            blackAndWhiteFront = blackAndWhiteFrontImage,
          )
        )
      }
    if (response.status.value != 200) {
      defaultApiErrorHandler.handleHttpResponse(response)
      return CreateDepositResult.GenericError
    } else {
      // The response body carries only a task id; the deposit's real outcome is resolved by
      // processTask.
      val serializer = CreateDepositResponse.serializer()
      val json = WelnemexJsonBuilder.sharedJson
      val either =
        Either.catch {
          json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.bodyAsText()))
        }
      logDeserializationErrorIfAny(either)
      return when (either) {
        is Either.Left -> CreateDepositResult.GenericError
        is Either.Right -> processTask(TaskId(either.value.taskId))
      }
    }
  }

  /**
   * first() suspends until a settling event arrives and then stops collecting. If the flow
   * completes without one, first() throws NoSuchElementException.
   */
  private suspend fun processTask(
    taskId: TaskId
  ): CreateDepositResult =
    taskEventFlowFactory
      .observeTaskEvents(taskId, TaskContext.None)
      .continueProcessingTaskAsynchronously(taskManager)
      .mapNotNull { either -> either.toDepositResult() }
      .first()

  // Events that do not finish the deposit map to null and are skipped
  private fun Either<TaskEventFlowFactory.Error, TaskEvent>.toDepositResult(): CreateDepositResult? =
    when (this) {
      is Either.Left -> CreateDepositResult.GenericError
      is Either.Right -> {
        // The first settling event wins. If DepositAccepted arrives before TaskEnded, the result
        // is Success, while a TaskEnded with no earlier accept or reject gives GenericError.
        when (val value = this.value) {
          is DepositAccepted -> CreateDepositResult.Success
          is DepositRejected -> CreateDepositResult.Rejected(value.reason)
          is TaskEnded -> CreateDepositResult.GenericError
          is LoginInteractiveFailed ->
            CreateDepositResult.LoginInteractiveFailed(
              value.institutionId,
              value.message,
            )
          else -> null
        }
      }
    }

  /**
   * Builds the multipart body sent by createDeposit, delegating the individual form parts to
   * createMultiPartFormDataBlock with the same four values.
   */
  private fun createMultiPartFormContent(
    amount: BigDecimal,
    front: File,
    back: File,
    blackAndWhiteFront: File?,
  ) =
    MultiPartFormDataContent(
      formData { createMultiPartFormDataBlock(amount, front, back, blackAndWhiteFront) }
    )
}
