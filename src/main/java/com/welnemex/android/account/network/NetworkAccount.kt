package com.welnemex.android.account.network

import com.welnemex.android.institution.network.NetworkInstitution
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any property without a default is missing from the payload; those with a null
 * default may be left out. Amounts, dates and rates are kept as the raw strings received, and
 * nothing here parses or checks them.
 */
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
