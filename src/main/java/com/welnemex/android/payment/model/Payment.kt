package com.welnemex.android.payment.model

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.payee.model.PayeeId
import java.math.BigDecimal
import org.joda.time.LocalDate

/**
 * A bill payment from one of the user's accounts to a payee, single or recurring.
 */
data class Payment(
    override val id: PaymentId,
    override val accountId: AccountId,
    override val payeeId: PayeeId,
    override val amount: BigDecimal,
    override val processDate: LocalDate,
    override val estimatedArrival: LocalDate,
    val schedule: PaymentSchedule,
    val fee: BigDecimal?,
    val memo: String?,
    val comment: String?,
    val paymentMethod: PaymentMethod,
    override val status: PaymentPartnerStatus,
) : PartialPayment
