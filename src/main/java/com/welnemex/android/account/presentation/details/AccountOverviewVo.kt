package com.welnemex.android.account.presentation.details

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.DisplayBalance
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.RoutingNumber

/**
 * Holds everything the account overview shows as read-only properties, so a new state is produced
 * with copy() rather than by mutation. As a data class, equals compares every property, so
 * changing any single flag, link or balance makes it unequal to the previous value. The routing
 * number, every InstitutionLink and nativeDocumentsTitle may be null, so callers must handle null
 * for each.
 */
data class AccountOverviewVo(
  val account: Account,
  val institution: Institution,
  val routingNumber: RoutingNumber?,
  val hasLowBalanceAlert: Boolean,
  val isManageAlertsEnabled: Boolean,
  val isPrimaryInstitution: Boolean,
  val hasCards: Boolean,
  val hasCardsWithAlertManagement: Boolean,
  val isTransferEnabled: Boolean,
  val isZelleEnabled: Boolean,
  val isRdcEnabled: Boolean,
  val isEnsentaRdcProvider: Boolean,
  val isPaymentCardManagementEnabled: Boolean,
  val cdRenewInstitutionLink: InstitutionLink?,
  val loanPaymentInstitutionLink: InstitutionLink?,
  val documentsInstitutionLink: InstitutionLink?,
  val documentsByAccountInstitutionLink: InstitutionLink?,
  val mortgageServicesInstitutionLink: InstitutionLink?,
  val checkReorderInstitutionLink: InstitutionLink?,
  val checkReorderByAccountInstitutionLink: InstitutionLink?,
  val cardControlsInstitutionLink: InstitutionLink?,
  val cuRewardsInstitutionLink: InstitutionLink?,
  val powerRewardsInstitutionLink: InstitutionLink?,
  val powerPerksInstitutionLink: InstitutionLink?,
  val rewardsInstitutionLink: InstitutionLink?,
  val cardLocationManagementLink: InstitutionLink?,
  val isAccountNounAbilityEnabled: Boolean,
  val isAccountDocumentEnabled: Boolean,
  val isNativeEnrollmentToSSOEnabled: Boolean,
  val nativeDocumentsTitle: String?,
  val displayBalance: DisplayBalance,
  val advancedCardControlsEnabled: Boolean,
  val loanPayoffInstitutionLink: InstitutionLink?,
  val checkWithdrawalInstitutionLink: InstitutionLink?,
  val fullServiceCreditCardInstitutionLink: InstitutionLink?,
  val powerPaymentsInstititionLink: InstitutionLink?,
  val isNativeFSCCPaymentsEnabled: Boolean,
  val powerDocumentsInstititionLink: InstitutionLink?,
)
