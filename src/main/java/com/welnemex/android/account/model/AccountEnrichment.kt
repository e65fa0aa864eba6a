/*
 * Holds one account's fetched financial details as an immutable value that implements the sealed
 * AccountEnrichmentData. Absent amounts are Option values, while the two dates use null instead.
 */
package com.welnemex.android.account.model

import arrow.core.Option
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate

/**
 * fetchedDate is a non-null Instant here, narrowing the interface's Instant? type.
 */
data class AccountEnrichment(
    override val id: AccountId,
    override val fetchedDate: Instant,
    override val type: AccountType,
    override val subType: Option<String>,
    override val balance: BigDecimal,
    override val availableBalance: Option<BigDecimal>,
    override val availableCredit: Option<BigDecimal>,
    override val creditLimit: Option<BigDecimal>,
    override val paymentDueDate: LocalDate?,
    override val paymentDueAmount: Option<BigDecimal>,
    override val minimumPaymentDue: Option<BigDecimal>,
    override val interestRate: Option<BigDecimal>,
    override val originationDate: LocalDate?,
    override val principalAmount: Option<BigDecimal>,
    override val interestBalance: Option<BigDecimal>,
    override val payoffBalance: Option<BigDecimal>,
) :
    AccountEnrichmentData
