/*
 * Sends credit-card payment, account-detail and autopay requests through a Ktor HttpClient and
 * turns each HTTP reply into a sealed result type. Every method builds its path from Endpoints,
 * sends one request and treats exactly one status as success: 200 for payments and details, 201
 * for autopay creation, and 204 for autopay edit and delete. Any other status goes to
 * DefaultApiErrorHandler and becomes a generic failure, except a 404 on details. Response bodies
 * are decoded with the shared JSON instance inside Either.catch, so a malformed body gives
 * GenericError instead of an exception.
 */
package com.welnemex.android.fscc

import arrow.core.Either

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.fscc.model.CreateAutoPayRequest
import com.welnemex.android.fscc.model.CreateAutoPayResult
import com.welnemex.android.fscc.model.CreditCardAutoPayType
import com.welnemex.android.fscc.model.DeleteAutoPayResult
import com.welnemex.android.fscc.model.EditAutoPayRequest
import com.welnemex.android.fscc.model.EditAutoPayResult
import com.welnemex.android.fscc.model.GetCreditCardAccountDetailsResult
import com.welnemex.android.fscc.model.ImmediatePaymentRequest
import com.welnemex.android.fscc.model.ImmediatePaymentResponse
import com.welnemex.android.fscc.model.ImmediatePaymentResult
import com.welnemex.android.fscc.network.FSCCPaymentNetworkService
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.user.model.UserId

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText

import java.math.BigDecimal

import kotlin.coroutines.cancellation.CancellationException
import unnamed.NetworkFailureHttpResponse
import unnamed.logDeserializationErrorIfAny
import unnamed.safeDelete
import unnamed.safePost
import unnamed.safePut

class KtorFSCCPaymentNetworkService(
  val httpClient: HttpClient,
  val defaultApiErrorHandler: DefaultApiErrorHandler,
): FSCCPaymentNetworkService {

  /**
   * Builds relative paths from the raw ids. The create, edit and delete autopay paths are
   * identical, so only the HTTP verb tells the server which operation is meant. For example, user
   * "u1" and card "c9" give ".../users/u1/credit-cards/c9/autopay".
   */
  object Endpoints {
    fun internalImmediatePayment(
      userId: UserId,
      toAccountId: AccountId,
    ) = "a/consumer/api/v2/users/${userId.id}/credit-cards/${toAccountId.id}/payments/internal"
  
    fun externalImmediatePayment(
      userId: UserId,
      toAccountId: AccountId,
    ) = "a/consumer/api/v2/users/${userId.id}/credit-cards/${toAccountId.id}/payments/external"

    fun getCreditCardAccountDetails(
      userId: UserId,
      accountId: AccountId,
    ) = "a/consumer/api/v2/users/${userId.id}/credit-cards/${accountId.id}/details"


    fun createAutopay(
      userId: UserId,
      toAccountId: AccountId,
    ) = "a/consumer/api/v2/users/${userId.id}/credit-cards/${toAccountId.id}/autopay"

    fun editAutopay(
      userId: UserId,
      toAccountId: AccountId,
    ) = "a/consumer/api/v2/users/${userId.id}/credit-cards/${toAccountId.id}/autopay"

    fun deleteAutopay(
      userId: UserId,
      toAccountId: AccountId,
    ) = "a/consumer/api/v2/users/${userId.id}/credit-cards/${toAccountId.id}/autopay"
  }
  
  /**
   * Pays a card from an internal account. The body carries the source id and the amount as
   * BigDecimal's toString text.
   */
  override suspend fun submitImmediatePayment(
    userId: UserId, 
    toAccountId: AccountId, 
    fromAccountId: AccountId, 
    amount: BigDecimal
  ): ImmediatePaymentResult {
    val body = ImmediatePaymentRequest(
      fromAccountId = fromAccountId.id,
      amount = amount.toString(),
    )
    val response = httpClient.safePost(
      path = Endpoints.internalImmediatePayment(userId, toAccountId),
      body = body,
      serializer = ImmediatePaymentRequest.serializer(),
    )
    // Only 200 counts as success, so any other 2xx status is also treated as an error.
    if (response.status.value == 200) {
      val json = WelnemexJsonBuilder.sharedJson
      val parsed = Either.catch {
        json.decodeFromJsonElement(ImmediatePaymentResponse.serializer(), json.parseToJsonElement(response.bodyAsText()))
      }
      logDeserializationErrorIfAny(parsed)
      return parsed.getOrNull()?.let { net ->
        net.toDomain().getOrNull()
      } ?: ImmediatePaymentResult.GenericError
    } else {
      defaultApiErrorHandler.handleHttpResponse(response)
      return ImmediatePaymentResult.GenericError
    }
  }

  /**
   * Pays a card from an external transfer account. It matches the internal variant except for the
   * id type and the "external" endpoint.
   */
  override suspend fun submitImmediatePayment(
    userId: UserId,
    toAccountId: AccountId,
    fromAccountId: ExternalTransferAccountId,
    amount: BigDecimal,
  ): ImmediatePaymentResult {
    val body = ImmediatePaymentRequest(
      fromAccountId = fromAccountId.id,
      amount = amount.toString(),
    )
    val response = httpClient.safePost(
      path = Endpoints.externalImmediatePayment(userId, toAccountId),
      body = body,
      serializer = ImmediatePaymentRequest.serializer(),
    )
    if (response.status.value == 200) {
      val json = WelnemexJsonBuilder.sharedJson
      val parsed = Either.catch {
        json.decodeFromJsonElement(ImmediatePaymentResponse.serializer(), json.parseToJsonElement(response.bodyAsText()))
      }
      logDeserializationErrorIfAny(parsed)
      return parsed.getOrNull()?.let { net ->
        net.toDomain().getOrNull()
      } ?: ImmediatePaymentResult.GenericError
    } else {
      defaultApiErrorHandler.handleHttpResponse(response)
      return ImmediatePaymentResult.GenericError
    }
  }

  override suspend fun getCreditCardAccountDetails(
    userId: UserId,
    accountId: AccountId,
  ): GetCreditCardAccountDetailsResult {
    val path = Endpoints.getCreditCardAccountDetails(userId, accountId)
    val response = try {
      // The base URL is added here, unlike the safe* helpers, which take the relative path alone.
      httpClient.get("${ApiServiceVariables.welnemexUrl}$path")
    } catch(exception: Exception) {
      // Cancellation is rethrown so a cancelled coroutine stops instead of being reported as a
      // network failure.
      if (exception is CancellationException) throw exception
      // Transport failures are turned into a response so the status handling below applies
      NetworkFailureHttpResponse(exception)
    }
    return when (response.status.value) {
      200 -> {
        val json = WelnemexJsonBuilder.sharedJson
        val parsed = Either.catch {
          json.decodeFromJsonElement(NetworkFsccDetailsResponse.serializer(), json.parseToJsonElement(response.bodyAsText()))
        }
        logDeserializationErrorIfAny(parsed)
        parsed.getOrNull()?.let {
          it.toDomain().getOrNull()
        }?.let { details ->
          GetCreditCardAccountDetailsResult.Success(details)
        } ?: GetCreditCardAccountDetailsResult.GenericError
      }
      // A missing card maps to its own result, and the default error handler is not called for it.
      404 -> GetCreditCardAccountDetailsResult.CreditCardAccountNotFoundError
      else -> {
        defaultApiErrorHandler.handleHttpResponse(response)
        GetCreditCardAccountDetailsResult.GenericError
      }
    }
  }

  override suspend fun createAutoPay(
    userId: UserId,
    toAccountId: AccountId,
    paymentType: CreditCardAutoPayType,
    fromAccountId: Either<AccountId, ExternalTransferAccountId>,
  ): CreateAutoPayResult {
    val path = Endpoints.createAutopay(userId, toAccountId)
    // Only OtherAmount sends an amount; every other autopay type sends null. toPlainString avoids
    // exponent notation, so 1E+2 is sent as "100".
    val specificAmount = (paymentType as? CreditCardAutoPayType.OtherAmount)?.amount?.toPlainString()
    val autoPayTypeString = paymentType.toNetwork()
    val body = CreateAutoPayRequest(
      amount = specificAmount,
      autopayType = autoPayTypeString,
      fromAccountId = fromAccountId.fold(
        ifLeft = { it.id },
        ifRight = { it.id },
      ),
      isFromAccountExternal = fromAccountId.isRight(),
    )
    val response = httpClient.safePost(
      path = path,
      body = body,
      serializer = CreateAutoPayRequest.serializer(),
    )
    // Creation succeeds only on 201. A 200 reply is still reported as Failure.
    return when (response.status.value) {
      201 -> CreateAutoPayResult.Success
      else -> {
        defaultApiErrorHandler.handleHttpResponse(response)
        CreateAutoPayResult.Failure
      }
    }
  }

  override suspend fun editAutopay(
    userId: UserId,
    toAccountId: AccountId,
    paymentType: CreditCardAutoPayType,
    fromAccountId: Either<AccountId, ExternalTransferAccountId>,
  ): EditAutoPayResult {
    val path = Endpoints.editAutopay(userId, toAccountId)
    // This builds the same amount and type fields as createAutoPay, but the result is sent with
    // PUT and succeeds only on 204.
    val specificAmount = (paymentType as? CreditCardAutoPayType.OtherAmount)?.amount?.toPlainString()
    val autoPayTypeString = paymentType.toNetwork()

    val body = EditAutoPayRequest(
      amount = specificAmount,
      autopayType = autoPayTypeString,
      fromAccountId = fromAccountId.fold(
        ifLeft = { it.id },
        ifRight = { it.id },
      ),
      isFromAccountExternal = fromAccountId.isRight(),
    )
    val response = httpClient.safePut(
      path = path,
      body = body,
      serializer = EditAutoPayRequest.serializer(),
    )
    return when (response.status.value) {
      204 -> EditAutoPayResult.Success
      else -> {
        defaultApiErrorHandler.handleHttpResponse(response)
        EditAutoPayResult.Failure
      }
    }
  }

  override suspend fun deleteAutopay(
    userId: UserId,
    toAccountId: AccountId,
  ): DeleteAutoPayResult {
    val path = Endpoints.deleteAutopay(userId, toAccountId)
    // The delete request has no body; the card id in the path selects the autopay to remove.
    val response = httpClient.safeDelete(
      path = path,
    )
    return when (response.status.value) {
      204 -> DeleteAutoPayResult.Success
      else -> {
        defaultApiErrorHandler.handleHttpResponse(response)
        DeleteAutoPayResult.Failure
      }
    }
  }
}
