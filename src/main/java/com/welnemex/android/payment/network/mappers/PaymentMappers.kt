/*
 * Builds the domain Payment from its network form, wrapping raw ids in typed id classes and
 * handing the schedule, payment method and status to their own mappers.
 */
package com.welnemex.android.payment.network.mappers

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.model.Payment
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.network.NetworkPayment
import java.math.BigDecimal
import org.joda.time.LocalDate

/**
 * Only fee is null-guarded here; dates go through Joda's ISO parser and amounts through the
 * BigDecimal string constructor, and either throws on malformed text.
 */
fun NetworkPayment.toDomain(): Payment =
  Payment(
    id = PaymentId(id),
    accountId = AccountId(payableFromAccountId),
    payeeId = PayeeId(payeeId),
    amount = BigDecimal(amount),
    processDate = LocalDate.parse(processDate),
    estimatedArrival = LocalDate.parse(estimatedArrival),
    schedule = schedule.toDomain(),
    fee = fee?.let { BigDecimal(it) },
    memo = comment,
    comment = memo,
    paymentMethod = paymentMethod.toPaymentMethod(),
    status = status.toPaymentPartnerStatus()
  )
