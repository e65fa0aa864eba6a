package com.welnemex.android.account.network

import arrow.core.toOption
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.network.NetworkInstitution
import com.welnemex.android.institution.network.toDomain
import com.welnemex.android.utils.datetime.toInstant
import com.welnemex.android.utils.datetime.toLocalDate
import com.welnemex.android.utils.datetime.toLocalDateTime
import kotlinx.serialization.Serializable


@Serializable
data class NetworkAccount(
  val id: String,
  val name: String,

  val numbers: String,

  val fetchedDate: String,
  val status: String,
  val accountStatus: String,
  val closedAccountAvailableUntil: String? = null,
  val accountHolderName: String? = null,
  val type: String,
  val accountSubType: String? = null,
  val canCreatePayments: Boolean,
  val canTransferFrom: Boolean,
  val hasRewards: Boolean,
  val institution: NetworkInstitution,
  val hidden: Boolean,
  val contributesToAggregateTotals: Boolean,
  val lowFundsAlertEnabled: Boolean,
  val lowFundsAlertThreshold: String,
  val sortIndex: Int? = null,
  val favorited: Boolean? = null,
  val regD: NetworkRegDConfiguration,

  val balance: String,
  val availableBalance: String? = null,
  val availableCredit: String? = null,
  val creditLimit: String? = null,
  val paymentDueDate: String? = null,
  val paymentDueAmount: String? = null,
  val minimumPaymentDue: String? = null,
  val interestRate: String? = null,
  val originationDate: String? = null,
  val principalAmount: String? = null,
  val interestBalance: String? = null,
  val payoffBalance: String? = null,

  val formattedMetaData: String,

  val availableBalanceCalculationIncludes: NetworkAvailableBalanceCalculationIncludes? = null
)

/**
 * Account is built from positional arguments, so reordering same-typed constructor parameters,
 * such as its many Booleans, would silently swap values here. String.toBigDecimal throws
 * NumberFormatException on non-numeric text, so one malformed amount fails the whole conversion.
 * Nulls are handled by kind: an availableBalance of "12.50" becomes Some(12.50) and null becomes
 * None, a null favorited becomes false, and null dates stay null. paymentDueDate and
 * originationDate are parsed as date-times and cut to dates, while closedAccountAvailableUntil is
 * parsed directly as a date. A missing availableBalanceCalculationIncludes yields None for all
 * seven breakdown amounts. The institution is returned alongside, since the Account keeps only its
 * id.
 */
fun NetworkAccount.toDomain(): Pair<Account, Institution> =
    institution.toDomain().let { institution ->
        Account(
            AccountId(id),
            name,
            numbers,
            fetchedDate.toInstant(),
            status.toAccountAggregationStatus(),
            accountStatus.toAccountStatus(),
            closedAccountAvailableUntil?.toLocalDate(),
            accountHolderName.toOption(),
            type.toAccountType(),
            accountSubType.toOption(),
            canCreatePayments,
            canTransferFrom,
            hasRewards,
            institution.id,
            !hidden, // the domain model stores visibility, the inverse of hidden
            contributesToAggregateTotals,
            lowFundsAlertEnabled,
            lowFundsAlertThreshold.toBigDecimal(),
            sortIndex.toOption(),
            favorited ?: false,
            regD.toDomain(),
            balance.toBigDecimal(),
            availableBalance?.toBigDecimal().toOption(),
            availableCredit?.toBigDecimal().toOption(),
            creditLimit?.toBigDecimal().toOption(),
            paymentDueDate?.toLocalDateTime()?.toLocalDate(),
            paymentDueAmount?.toBigDecimal().toOption(),
            minimumPaymentDue?.toBigDecimal().toOption(),
            interestRate?.toBigDecimal().toOption(),
            originationDate?.toLocalDateTime()?.toLocalDate(),
            principalAmount?.toBigDecimal().toOption(),
            interestBalance?.toBigDecimal().toOption(),
            payoffBalance?.toBigDecimal().toOption(),
            formattedMetaData,
            availableBalanceCalculationIncludes?.holdAmount?.toBigDecimal().toOption(),
            availableBalanceCalculationIncludes?.floatAmount?.toBigDecimal().toOption(),
            availableBalanceCalculationIncludes?.accruedInterest?.toBigDecimal().toOption(),
            availableBalanceCalculationIncludes?.availableSweepAmount?.toBigDecimal().toOption(),
            availableBalanceCalculationIncludes?.overdraftProtectionAmount?.toBigDecimal().toOption(),
            availableBalanceCalculationIncludes?.overdraftLimit?.toBigDecimal().toOption(),
            availableBalanceCalculationIncludes?.bounceProtectionAmount?.toBigDecimal().toOption()
        ) to institution
    }
