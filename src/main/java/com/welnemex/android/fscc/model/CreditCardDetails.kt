/*
 * Holds a credit card's balances, statement and due dates, the accounts it can be paid from, and
 * its autopay state.
 */
package com.welnemex.android.fscc.model

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import java.math.BigDecimal
import java.time.LocalDate

/**
 * Only lastStatementDate and autopay may be null; the due date and every balance are always set.
 */
data class CreditCardDetails(
    val fromInternalAccounts: List<AccountId>,
    val fromExternalAccounts: List<ExternalTransferAccountId>,
    val minimumPayment: BigDecimal,
    val lastStatementBalance: BigDecimal,
    val lastStatementDate: LocalDate?,
    val currentBalance: BigDecimal,
    val paymentDueDate: LocalDate,
    val autopay: CreditCardAutoPayment?,
    val externalPaymentInProgress: Boolean,
)
