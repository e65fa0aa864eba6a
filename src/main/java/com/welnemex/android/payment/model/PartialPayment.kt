package com.welnemex.android.payment.model

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.payee.model.PayeeId
import java.math.BigDecimal
import org.joda.time.LocalDate

/** The part of a payment that lists and conversation topics show, without its schedule. */
interface PartialPayment {
    val id: PaymentId
    val accountId: AccountId
    val payeeId: PayeeId
    val amount: BigDecimal
    val processDate: LocalDate
    val estimatedArrival: LocalDate
    val status: PaymentPartnerStatus
}
