/*
 * Converts credit card network responses into domain models. Both public mappers wrap construction
 * in Either.catch, so a parse exception comes back as a Left instead of being thrown. The private
 * autopay mapper runs inside that catch and shares it.
 */
package com.welnemex.android.fscc

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.fscc.model.CreditCardAutoPayType
import com.welnemex.android.fscc.model.CreditCardAutoPayment
import com.welnemex.android.fscc.model.CreditCardDetails
import com.welnemex.android.fscc.model.ImmediatePaymentResponse
import com.welnemex.android.fscc.model.ImmediatePaymentResult
import com.welnemex.android.utils.datetime.toLocalDate
import java.math.BigDecimal

/**
 * Amounts arrive as strings. BigDecimal throws NumberFormatException on text such as "12,50", and
 * that becomes the Left. lastStatementDate and autopay pass through as null, while paymentDueDate
 * is required.
 */
fun NetworkFsccDetailsResponse.toDomain(): Either<Throwable, CreditCardDetails> =
  Either.catch {
    CreditCardDetails(
      fromInternalAccounts = fromInternalAccounts.map(::AccountId),
      fromExternalAccounts = fromExternalAccounts.map(::ExternalTransferAccountId),
      minimumPayment = BigDecimal(minimumPayment),
      lastStatementBalance = BigDecimal(lastStatementBalance),
      lastStatementDate = lastStatementDate?.toLocalDate(),
      currentBalance = BigDecimal(currentBalance),
      paymentDueDate = paymentDueDate.toLocalDate(),
      autopay = autopay?.toDomain(),
      externalPaymentInProgress = externalPaymentInProgress,
    )
  }

private fun NetworkFsccAutoPayResponse.toDomain(): CreditCardAutoPayment {
  // Matching is exact. Any other string, including different casing, becomes NotRecognizedByClient
  // inside the model rather than failing the whole mapping.
  val autoPayType: Either<CreditCardAutoPayType.NotRecognizedByClient, CreditCardAutoPayType> =
    when (autopayType) {
      "minimum-payment" -> CreditCardAutoPayType.MinimumPayment.right()
      "statement-balance" -> CreditCardAutoPayType.StatementBalance.right()
      "specific-amount" -> CreditCardAutoPayType.OtherAmount(BigDecimal(amount)).right()
      else -> CreditCardAutoPayType.NotRecognizedByClient.left()
    }
  // Internal accounts go on the Left and external ones on the Right. The value is null when the
  // response names no source account.
  val fromAccount: Either<AccountId, ExternalTransferAccountId>? =
    fromAccount?.let {
      if (it.isExternal) {
        ExternalTransferAccountId(it.accountId).right()
      } else {
        AccountId(it.accountId).left()
      }
    }
  return CreditCardAutoPayment(
    autopayType = autoPayType,
    fromAccount = fromAccount,
    fromAccountNumber = fromAccountNumber,
  )
}

/**
 * Success is the only result built here. An unparsable effectiveDate yields a Left instead.
 */
fun ImmediatePaymentResponse.toDomain(): Either<Throwable, ImmediatePaymentResult> =
  Either.catch {
    ImmediatePaymentResult.Success(
      effectiveDate = effectiveDate.toLocalDate(),
      confirmationNumber = confirmationNumber,
    )
  }
