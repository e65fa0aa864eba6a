/*
 * Holds everything the account details screen needs for one account and derives display output
 * from it without changing it. The data class carries the account, its institution, feature flags
 * and optional institution links. The extension functions read that snapshot: one turns the
 * account's availability date and a supplied clock into a countdown message, one turns flags and
 * non-null links into the ordered menu button list, and one decides whether native credit-card
 * payments apply.
 */
package com.welnemex.android.account.presentation.details

import com.welnemex.android.account.R
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.model.DisplayBalance
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.utils.datetime.toInstantAtStartOfDay
import java.time.Clock
import java.time.Duration
import java.time.Instant

/**
 * Each nullable link stands for an optional menu entry; when it is null, buttonState leaves that
 * entry out rather than showing a disabled button. The Boolean flags gate the in-app buttons and
 * some of the link buttons.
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

/**
 * Returns null when the account has no availableUntilDate or that date is already past, so callers
 * can simply hide the message. The current instant comes from the supplied clock rather than the
 * system default, which lets the caller control it.
 */
fun AccountOverviewVo.accountVisibleForDaysText(
    systemClock: Clock
): StringProvider? {
    val availableUntilDate = account.availableUntilDate ?: return null
    // Measures from now to the start of the availability date, so the result is negative only once
    // that start has passed.
    val durationUntil = Duration.between(
        Instant.now(systemClock), availableUntilDate.toInstantAtStartOfDay()
    )
    // Duration.toDays truncates toward zero. Noon three days before the date gives 2 days 12
    // hours, which becomes 2. Noon one day before gives 12 hours, which becomes 0. Noon on the
    // date itself gives minus 12 hours, which also becomes 0. So the "after today" message covers
    // almost two calendar days.
    val numDaysVisibleFor = durationUntil.toDays().toInt()
    // Reached only when the start of the date is at least a full 24 hours in the past.
    if (numDaysVisibleFor < 0) {
        return null
    } else if (numDaysVisibleFor == 0) {
        return StringProvider.stringProviderForResource(R.string.this_account_wont_be_visible_after_today)
    }
    // The same count is passed for both trailing parameters, so it selects the plural form and
    // also fills the number into the text.
    return StringProvider.stringProviderForQuantityResource(
        R.plurals.this_account_will_be_visible_for_x_more_days,
        numDaysVisibleFor,
        numDaysVisibleFor
    )
}

/**
 * A missing link maps to null, which the listOfNotNull in buttonState then drops.
 */
private fun InstitutionLink?.toAccountDetailsMenuButton(
    type: AccountDetailsMenuButton.InstitutionLinkButton.Type,
    icon: Int
): AccountDetailsMenuButton.InstitutionLinkButton? = this?.let {
    AccountDetailsMenuButton.InstitutionLinkButton(this, type, icon)
}

/**
 * The list order is the on-screen order. Every entry is either a button or null, and listOfNotNull
 * removes the nulls, so reordering these arguments reorders the menu.
 */
fun AccountOverviewVo.buttonState(): List<AccountDetailsMenuButton> {
    val advancedCardControlsEnabled = advancedCardControlsEnabled
    // When all three conditions hold, the combined ManageAlertsAndProtections button replaces
    // plain ManageAlerts, so at most one of the two appears. For example, with alerts enabled but
    // advanced card controls off, ManageAlerts shows. With all three true, only the combined
    // button shows. With alerts disabled, neither appears.
    val shouldHideFraudAlertButton = advancedCardControlsEnabled && isManageAlertsEnabled && hasCardsWithAlertManagement

    // Transaction and Settings are always included. Every other entry depends on a flag, on a
    // non-null link, or on the account's rewards setting.
    return listOfNotNull(
        AccountDetailsMenuButton.InAppButton(AccountDetailsMenuButton.InAppButton.Type.Transaction),
        AccountDetailsMenuButton.InAppButton(AccountDetailsMenuButton.InAppButton.Type.Transfer)
            .takeIf { isTransferEnabled },
        AccountDetailsMenuButton.InAppButton(AccountDetailsMenuButton.InAppButton.Type.Zelle)
            .takeIf { isZelleEnabled },
        AccountDetailsMenuButton.InAppButton(AccountDetailsMenuButton.InAppButton.Type.Deposit)
            .takeIf { isRdcEnabled && !isEnsentaRdcProvider },
        cdRenewInstitutionLink.toAccountDetailsMenuButton(
            type = AccountDetailsMenuButton.InstitutionLinkButton.Type.ACCOUNT_INSTITUTION_LINK,
            icon = R.drawable.icon_renew
        ),
        loanPaymentInstitutionLink.toAccountDetailsMenuButton(
            type = AccountDetailsMenuButton.InstitutionLinkButton.Type.ACCOUNT_INSTITUTION_LINK,
            icon = R.drawable.icon_bill
        ),
        powerPaymentsInstititionLink.toAccountDetailsMenuButton(
            type = AccountDetailsMenuButton.InstitutionLinkButton.Type.ACCOUNT_INSTITUTION_LINK,
            icon = R.drawable.icon_bill
        ),
        loanPayoffInstitutionLink.toAccountDetailsMenuButton(
            type = AccountDetailsMenuButton.InstitutionLinkButton.Type.ACCOUNT_INSTITUTION_LINK,
            icon = R.drawable.icon_calculator
        ),
        checkWithdrawalInstitutionLink.toAccountDetailsMenuButton(
            type = AccountDetailsMenuButton.InstitutionLinkButton.Type.ACCOUNT_INSTITUTION_LINK,
            icon = R.drawable.icon_check
        ),
        mortgageServicesInstitutionLink.toAccountDetailsMenuButton(
            type = AccountDetailsMenuButton.InstitutionLinkButton.Type.ACCOUNT_INSTITUTION_LINK,
            icon = R.drawable.icon_mortgage
        ),
        when {
            // With SSO enrollment on, the documents link is shown as an in-app Documents button
            // using the link's title. Otherwise the in-app button appears only when
            // nativeDocumentsTitle is set. In both cases the takeIf below also requires
            // isAccountDocumentEnabled.
            isNativeEnrollmentToSSOEnabled ->
                documentsInstitutionLink?.let { AccountDetailsMenuButton.InAppButton(AccountDetailsMenuButton.InAppButton.Type.Documents(it.title)) }
            else -> nativeDocumentsTitle?.let {
                AccountDetailsMenuButton.InAppButton(AccountDetailsMenuButton.InAppButton.Type.Documents(it))
            }
        }.takeIf { isAccountDocumentEnabled },
        documentsInstitutionLink.toAccountDetailsMenuButton(
            type = AccountDetailsMenuButton.InstitutionLinkButton.Type.INSTITUTION_LINK,
            icon = R.drawable.icon_file
        )
            .takeIf { !isNativeEnrollmentToSSOEnabled },
        documentsByAccountInstitutionLink.toAccountDetailsMenuButton(
            type = AccountDetailsMenuButton.InstitutionLinkButton.Type.ACCOUNT_INSTITUTION_LINK,
            icon = R.drawable.icon_file
        ).takeIf { !isNativeEnrollmentToSSOEnabled },
        powerDocumentsInstititionLink.toAccountDetailsMenuButton(
            type = AccountDetailsMenuButton.InstitutionLinkButton.Type.ACCOUNT_INSTITUTION_LINK,
            icon = R.drawable.icon_file
        ),
        checkReorderInstitutionLink.toAccountDetailsMenuButton(
            type = AccountDetailsMenuButton.InstitutionLinkButton.Type.INSTITUTION_LINK,
            icon = R.drawable.icon_check
        ),
        checkReorderByAccountInstitutionLink.toAccountDetailsMenuButton(
            type = AccountDetailsMenuButton.InstitutionLinkButton.Type.ACCOUNT_INSTITUTION_LINK,
            icon = R.drawable.icon_check
        ),
        rewardsInstitutionLink.toAccountDetailsMenuButton(
            type = AccountDetailsMenuButton.InstitutionLinkButton.Type.ACCOUNT_INSTITUTION_LINK,
            icon = R.drawable.icon_star_empty
        ),
        cuRewardsInstitutionLink.toAccountDetailsMenuButton(
            type = AccountDetailsMenuButton.InstitutionLinkButton.Type.INSTITUTION_LINK,
            icon = R.drawable.icon_star_empty
        ),
        AccountDetailsMenuButton.InAppButton(AccountDetailsMenuButton.InAppButton.Type.Rewards)
            .takeIf { account.hasRewards },
        cardLocationManagementLink.toAccountDetailsMenuButton(
            type = AccountDetailsMenuButton.InstitutionLinkButton.Type.ACCOUNT_INSTITUTION_LINK,
            icon = R.drawable.icon_credit_card
        ),
        powerRewardsInstitutionLink.toAccountDetailsMenuButton(
            type = AccountDetailsMenuButton.InstitutionLinkButton.Type.ACCOUNT_INSTITUTION_LINK,
            icon = R.drawable.icon_star_empty
        ),
        powerPerksInstitutionLink.toAccountDetailsMenuButton(
            type = AccountDetailsMenuButton.InstitutionLinkButton.Type.ACCOUNT_INSTITUTION_LINK,
            icon = R.drawable.icon_piggy_bank
        ),
        cardControlsInstitutionLink.toAccountDetailsMenuButton(
            type = AccountDetailsMenuButton.InstitutionLinkButton.Type.ACCOUNT_INSTITUTION_LINK,
            icon = R.drawable.icon_credit_card
        ),
        AccountDetailsMenuButton.InAppButton(AccountDetailsMenuButton.InAppButton.Type.ManageCards)
            .takeIf { isPaymentCardManagementEnabled && hasCards },
        AccountDetailsMenuButton.InAppButton(AccountDetailsMenuButton.InAppButton.Type.ManageAlerts)
            .takeIf { !shouldHideFraudAlertButton && isManageAlertsEnabled },
        AccountDetailsMenuButton.InAppButton(AccountDetailsMenuButton.InAppButton.Type.ManageAlertsAndProtections)
            .takeIf { shouldHideFraudAlertButton },
        AccountDetailsMenuButton.InAppButton(AccountDetailsMenuButton.InAppButton.Type.Settings),
        AccountDetailsMenuButton.InAppButton(AccountDetailsMenuButton.InAppButton.Type.AskUsAboutThisAccount)
            .takeIf { isAccountNounAbilityEnabled },
    )
}

/**
 * All three conditions must hold: the feature flag, a subtype for which exists finds the value
 * "Credit Card", and the LINE_OF_CREDIT account type. A credit-card subtype on any other account
 * type returns false.
 */
fun AccountOverviewVo.isNativeFscc(): Boolean {
    return (
        isNativeFSCCPaymentsEnabled &&
            account.subType.exists { it == "Credit Card" } &&
            account.type == AccountType.LINE_OF_CREDIT
        )
}
