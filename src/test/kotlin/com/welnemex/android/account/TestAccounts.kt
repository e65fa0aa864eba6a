package com.welnemex.android.account

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountAggregationStatus
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountStatus
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.model.RegDConfiguration
import com.welnemex.android.institution.model.InstitutionId
import java.math.BigDecimal
import java.time.Instant

/** An account as the sync stores it, with only the fields the account tests vary. */
fun testAccount(
    id: String,
    name: String,
    type: AccountType = AccountType.DEPOSIT,
    showInApp: Boolean = true,
    sortIndex: Int? = null,
    favorite: Boolean = false,
    institutionId: String = "primary",
) = Account(
    id = AccountId(id), name = name, numbers = "*1234", fetchedDate = Instant.ofEpochMilli(1_700_000_000_000),
    aggregationStatus = AccountAggregationStatus.NORMAL, accountStatus = AccountStatus.NEW, availableUntilDate = null,
    accountHolderName = Some("Ada Lovelace"), type = type, subType = None, canCreatePayments = true,
    canTransferFrom = true, hasRewards = false, institutionId = InstitutionId(institutionId), showInApp = showInApp,
    showBalanceAndActivity = true, lowFundsAlertEnabled = false, lowFundsAlertThreshold = BigDecimal("25.00"),
    sortIndex = Option.fromNullable(sortIndex), favorite = favorite, regDConfiguration = RegDConfiguration(false, null),
    balance = BigDecimal("100.50"), availableBalance = Some(BigDecimal("90.00")), availableCredit = None,
    creditLimit = None, paymentDueDate = null, paymentDueAmount = None, minimumPaymentDue = None, interestRate = None,
    originationDate = null, principalAmount = None, interestBalance = None, payoffBalance = None,
    formattedMetaData = "{}", holdAmount = None, floatAmount = None, accruedInterest = None,
    availableSweepAmount = None, overdraftProtectionAmount = None, overdraftLimit = None, bounceProtectionAmount = None,
)

/** The test primary institution with the balances deposit accounts show: available first, then current. */
fun primaryInstitutionWithBalances() = com.welnemex.android.payment.testPrimaryInstitution().copy(
    balanceSettings = listOf(
        com.welnemex.android.institution.model.InstitutionBalanceSettings(
            com.welnemex.android.institution.model.BalanceType.AVAILABLE_BALANCE, "Available", primary = true,
        ),
        com.welnemex.android.institution.model.InstitutionBalanceSettings(
            com.welnemex.android.institution.model.BalanceType.BALANCE, "Current", primary = false,
        ),
    )
)
