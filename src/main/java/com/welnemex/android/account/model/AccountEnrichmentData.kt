/*
 * Declares the read-only fields that every account enrichment exposes. Because the interface is
 * sealed, its implementations must sit in this module and package.
 */
package com.welnemex.android.account.model

import arrow.core.Option
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate

sealed interface AccountEnrichmentData {
    val id: AccountId
    /**
     * Nullable here, while AccountEnrichment narrows it to non-null.
     */
    val fetchedDate: Instant?
    val type: AccountType
    val subType: Option<String>
    val balance: BigDecimal
    val availableBalance: Option<BigDecimal>
    val availableCredit: Option<BigDecimal>
    val creditLimit: Option<BigDecimal>
    val paymentDueDate: LocalDate?
    val paymentDueAmount: Option<BigDecimal>
    val minimumPaymentDue: Option<BigDecimal>
    val interestRate: Option<BigDecimal>
    val originationDate: LocalDate?
    val principalAmount: Option<BigDecimal>
    val interestBalance: Option<BigDecimal>
    val payoffBalance: Option<BigDecimal>
}
