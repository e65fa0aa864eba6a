/*
 * Builds the request body for updating a payment, unwrapping typed ids, delegating the schedule to
 * its mapper and sending a rush address only when one is set.
 */
package com.welnemex.android.payment.network.mappers

import com.welnemex.android.payee.model.PayeeAddress
import com.welnemex.android.payment.model.PaymentUpdates
import com.welnemex.android.payment.network.NetworkPaymentUpdatesRequest
import com.welnemex.android.payment.network.NetworkRushPayeeAddress

fun PaymentUpdates.toNetwork() =
  NetworkPaymentUpdatesRequest(
    payeeId = payeeId.id,
    payableFromAccountId = payableFromAccountId.id,
    amount = amount.toPlainString(),
    schedule = schedule.toNetwork(),
    comment = comment,
    memo = memo,
    rushAddress = rushAddress?.toNetwork(),
    allowDuplicate = allowDuplicate
  )

private fun PayeeAddress.toNetwork() =
  NetworkRushPayeeAddress(
    streetAddress1,
    streetAddress2,
    city,
    state,
    zip
  )
