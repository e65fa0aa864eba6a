/*
 * Builds the view object for an account's overview screen from the account, its institutions,
 * entitlements, document settings, links and payment cards. Almost every flag and link first asks
 * whether the account belongs to the primary institution, meaning its institutionId equals the
 * primary institution's id. Links come either from the account's own list through
 * accountInstitutionLink or from the primary institution's list through institutionLink, and the
 * first link of the requested type wins. The helpers at the bottom combine institution abilities
 * with per-account data, and no state is shared between calls.
 */
package com.welnemex.android.account.presentation.details

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountEntitlements
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.document.model.DocumentsSettings
import com.welnemex.android.document.model.InstitutionDocumentsSettings
import com.welnemex.android.document.model.isEnrollmentEnabled
import com.welnemex.android.institution.model.BalanceType
import com.welnemex.android.institution.model.ConversationsAbilities
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.model.RdcProvider
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.transferaccount.model.LinkedTransferAccount

internal fun buildAccountOverview(
    account: Account,
    institution: Institution,
    primaryInstitution: PrimaryInstitution,
    allEntitlements: List<AccountEntitlements>,
    institutionDocumentSettings: Option<InstitutionDocumentsSettings>,
    accountDocumentSettings: Option<DocumentsSettings>,
    conversationsAbilities: ConversationsAbilities,
    accountInstitutionLinks: List<InstitutionLink>,
    paymentCardsForAccountSortedByName: List<Card>,
    linkedTransferAccount: Option<LinkedTransferAccount>,
): AccountOverviewVo {
    // The first entitlements entry with this account's id is used; if none matches this is null,
    // which later makes Zelle invisible.
    val entitlements = allEntitlements.find { it.accountId == account.id }
    val isPrimaryAccount = account.institutionId == primaryInstitution.id
    // Balance settings of type NOT_RECOGNIZED_BY_CLIENT are dropped before the display balance is
    // computed.
    val validRecognizedBalanceSettings = primaryInstitution.balanceSettings
        .filter { balanceSettings ->
            balanceSettings.type != BalanceType.NOT_RECOGNIZED_BY_CLIENT
        }
    val alertsAbility = primaryInstitution.abilities.alertsEnabled
    val advancedCardControlsAbility = primaryInstitution.abilities.advancedCardControls
    val institutionLinks = primaryInstitution.institutionLinks
    val rewardsLink = accountInstitutionLink(accountInstitutionLinks, InstitutionLinkType.REWARDS)
    // The display balance is both shown in the view object and compared against the low-funds
    // threshold below.
    val displayBalance = AccountFormatting.getDisplayBalance(
        isPrimaryAccount,
        account,
        validRecognizedBalanceSettings,
    )
    // The routing number is only exposed for accounts of the primary institution; other accounts
    // get null.
    val routingNumber = if(isPrimaryAccount) {
            primaryInstitution.routingNumber
        } else {
            null
        }
    // The low-funds banner requires the institution alerts ability to be off, the opposite of
    // alertsVisible, and has no primary-account check. The comparison is strict: with a threshold
    // of 100 and a balance of exactly 100 it stays hidden.
    val lowFundsAlertVisible = !alertsAbility &&
        account.lowFundsAlertEnabled &&
        displayBalance.balance < account.lowFundsAlertThreshold
    val alertsVisible = isPrimaryAccount && alertsAbility
    val hasPaymentCards = paymentCardsForAccountSortedByName.isNotEmpty()
    // This is true if at least one card allows managing alerts and protections, so an empty card
    // list gives false.
    val alertsButtonVisible = paymentCardsForAccountSortedByName.any { it.availableCardActions.canManageAlertsAndProtections }
    val transfersVisible = isTransfersEnabled(primaryInstitution, isPrimaryAccount, linkedTransferAccount)
    val zelleVisible = isZelleEnabled(primaryInstitution, entitlements)
    // Remote deposit needs a primary account, the institution ability, and an account of type
    // DEPOSIT.
    val rdcDepositVisible = isPrimaryAccount && primaryInstitution.abilities.rdcEnabled && account.isTypeOf(AccountType.DEPOSIT)
    // The provider check is not gated by isPrimaryAccount, so it can be true for any account.
    val ensentaEnabled = primaryInstitution.abilities.rdcProvider == RdcProvider.ENSENTA
    val cardsButtonVisible = isPrimaryAccount && (primaryInstitution.abilities.paymentCardManagement || primaryInstitution.abilities.creditCardControls)
    val powerCdRenewLink = accountInstitutionLink(accountInstitutionLinks, InstitutionLinkType.POWER_CD_RENEW)
    val loanPaymentLink = accountInstitutionLink(accountInstitutionLinks, InstitutionLinkType.LOAN_PAYMENT)
    val powerPaymentsLink = accountInstitutionLink(accountInstitutionLinks, InstitutionLinkType.POWER_PAYMENTS)
    val powerDocumentsLink = accountInstitutionLink(accountInstitutionLinks, InstitutionLinkType.POWER_DOCUMENTS)
    // The documents link is taken from the primary institution's list, not the account's, and is
    // null for non-primary accounts.
    val documentsLink = institutionLink(institutionLinks, isPrimaryAccount, InstitutionLinkType.DOCUMENTS)
    val documentsByAccountLink = accountInstitutionLink(accountInstitutionLinks, InstitutionLinkType.DOCUMENTS_BY_ACCOUNT)
    val mortgageServicesLink = accountInstitutionLink(accountInstitutionLinks, InstitutionLinkType.MORTGAGE_SERVICES)
    // Check reordering uses the institution-wide list, and only for primary accounts of type
    // DEPOSIT, LINE_OF_CREDIT or UNKNOWN; any other type yields null.
    val checkReorderingLink = institutionLink(
        institutionLinks = institutionLinks,
        includeLink = isPrimaryAccount && account.isTypeOf(AccountType.DEPOSIT, AccountType.LINE_OF_CREDIT, AccountType.UNKNOWN),
        type = InstitutionLinkType.CHECK_REORDERING,
    )
    val checkReorderingByAccountLink = accountInstitutionLink(accountInstitutionLinks, InstitutionLinkType.CHECK_REORDERING_BY_ACCOUNT)
    val creditCardControlsLink = accountInstitutionLink(accountInstitutionLinks, InstitutionLinkType.CREDIT_CARD_CONTROLS)
    // The institution-wide CU rewards link is only used when the account has no rewards link of its own
    val cuRewardsLink =
        if (rewardsLink == null) {
            // The same primary-account and account-type gate as check reordering applies here.
            institutionLink(
                institutionLinks = primaryInstitution.institutionLinks,
                includeLink = isPrimaryAccount && account.isTypeOf(AccountType.DEPOSIT, AccountType.LINE_OF_CREDIT, AccountType.UNKNOWN),
                type = InstitutionLinkType.CU_REWARDS,
            )
        } else {
            null
        }
    val powerCardLocationManagementLink = accountInstitutionLink(accountInstitutionLinks, InstitutionLinkType.POWER_CARD_LOCATION_MANAGEMENT)
    val powerRewardsLink = accountInstitutionLink(accountInstitutionLinks, InstitutionLinkType.POWER_REWARDS)
    val powerPerksLink = accountInstitutionLink(accountInstitutionLinks, InstitutionLinkType.POWER_PERKS)
    // Conversations depend only on institution and conversations abilities, not on whether the
    // account is primary.
    val conversationsVisible = primaryInstitution.abilities.conversationsEnabled && conversationsAbilities.accountNounsEnabled
    val documentsVisible = isDocumentsEnabled(primaryInstitution, isPrimaryAccount, institutionDocumentSettings, accountDocumentSettings)

    // When institution settings are None, orNull gives null, the comparison with true fails, and
    // the flag is false.
    val documentsNativeEnrollmentSSOEnabledForInstitutionAndAccount = institutionDocumentSettings.orNull()?.documentsNativeEnrollmentSSO == true
        && isPrimaryAccount
    // The title is null when there are no institution document settings, and otherwise passes
    // through whatever the settings hold.
    val documentsTitle = when(institutionDocumentSettings) {
        None -> null
        is Some -> institutionDocumentSettings.value.documentsTitle
    }
    val powerLoanLink = accountInstitutionLink(accountInstitutionLinks, InstitutionLinkType.POWER_LOAN)
    val powerWithdrawCheckLink = accountInstitutionLink(accountInstitutionLinks, InstitutionLinkType.POWER_WITHDRAW_CHECK)
    val fullServiceCreditCardPaymentLink = accountInstitutionLink(accountInstitutionLinks, InstitutionLinkType.FULL_SERVICE_CREDIT_CARD_PAYMENT)
    val nativeFullServiceCreditCardPaymentsEnabled = primaryInstitution.abilities.nativeFullServiceCreditCardPaymentsEnabled

    return AccountOverviewVo(
        account = account,
        institution = institution,
        routingNumber = routingNumber,
        hasLowBalanceAlert = lowFundsAlertVisible,
        isManageAlertsEnabled = alertsVisible,
        isPrimaryInstitution = isPrimaryAccount,
        hasCards = hasPaymentCards,
        hasCardsWithAlertManagement = alertsButtonVisible,
        isTransferEnabled = transfersVisible,
        isZelleEnabled = zelleVisible,
        isRdcEnabled = rdcDepositVisible,
        isEnsentaRdcProvider = ensentaEnabled,
        isPaymentCardManagementEnabled = cardsButtonVisible,
        cdRenewInstitutionLink = powerCdRenewLink,
        loanPaymentInstitutionLink = loanPaymentLink,
        documentsInstitutionLink = documentsLink,
        documentsByAccountInstitutionLink = documentsByAccountLink,
        mortgageServicesInstitutionLink = mortgageServicesLink,
        checkReorderInstitutionLink = checkReorderingLink,
        checkReorderByAccountInstitutionLink = checkReorderingByAccountLink,
        cardControlsInstitutionLink = creditCardControlsLink,
        cuRewardsInstitutionLink = cuRewardsLink,
        powerRewardsInstitutionLink = powerRewardsLink,
        powerPerksInstitutionLink = powerPerksLink,
        rewardsInstitutionLink = rewardsLink,
        cardLocationManagementLink = powerCardLocationManagementLink,
        isAccountNounAbilityEnabled = conversationsVisible,
        isAccountDocumentEnabled = documentsVisible,
        isNativeEnrollmentToSSOEnabled = documentsNativeEnrollmentSSOEnabledForInstitutionAndAccount,
        nativeDocumentsTitle = documentsTitle,
        displayBalance = displayBalance,
        advancedCardControlsEnabled = advancedCardControlsAbility,
        loanPayoffInstitutionLink = powerLoanLink,
        checkWithdrawalInstitutionLink = powerWithdrawCheckLink,
        fullServiceCreditCardInstitutionLink = fullServiceCreditCardPaymentLink,
        powerPaymentsInstititionLink = powerPaymentsLink,
        isNativeFSCCPaymentsEnabled = nativeFullServiceCreditCardPaymentsEnabled,
        powerDocumentsInstititionLink = powerDocumentsLink,
    )
}

/**
 * Account-level links are never gated, so this only looks up the first link of the given type, or
 * returns null.
 */
private fun accountInstitutionLink(accountInstitutionLinks: List<InstitutionLink>, type: InstitutionLinkType) =
    institutionLink(accountInstitutionLinks, true, type)

/**
 * When includeLink is false the result is null without scanning the list. Otherwise the first link
 * whose type matches is returned, and null if none does.
 */
private fun institutionLink(institutionLinks: List<InstitutionLink>, includeLink: Boolean, type: InstitutionLinkType) =
    if(!includeLink) {
        null
    } else {
        institutionLinks.firstOrNull { it.type == type }
    }

/**
 * This is true when the account's type appears among the given types; an empty argument list
 * always gives false.
 */
private fun Account.isTypeOf(vararg types: AccountType) = types.contains(type)

/**
 * The baseline requires a primary account and the institution's electronic documents ability. When
 * enrollment is enabled in the institution settings, the account must also have its own document
 * settings. For example, a primary account with the ability on, enrollment on and
 * accountDocumentSettings None gives false; with enrollment off it gives true.
 */
private fun isDocumentsEnabled(primaryInstitution: PrimaryInstitution, isPrimaryAccount: Boolean, institutionDocumentSettings: Option<InstitutionDocumentsSettings>, accountDocumentSettings: Option<DocumentsSettings>): Boolean {
    val baseline = isPrimaryAccount && primaryInstitution.abilities.electronicDocumentsEnabled
    return if(isEnrollmentEnabled(institutionDocumentSettings)) {
        baseline && accountDocumentSettings.isDefined()
    } else {
        baseline
    }
}

/**
 * Both the institution's Zelle ability and the account's entitlement must hold. A missing
 * entitlements entry counts as not entitled.
 */
private fun isZelleEnabled(primaryInstitution: PrimaryInstitution, entitlements: AccountEntitlements?): Boolean {
    val zelleEnabledForInstitution = primaryInstitution.abilities.zelle.isEnabled()
    val zelleEnabledForAccount = entitlements?.zelle == true
    return zelleEnabledForInstitution && zelleEnabledForAccount
}

/**
 * The branches are exclusive. When schedulable transfers are on for a primary account, only the
 * linked transfer account decides, and accountToAccountEnabled is never consulted. So a primary
 * account with both abilities on and linkedTransferAccount None gives false. The second branch is
 * reached only when schedulable transfers are off.
 */
private fun isTransfersEnabled(primaryInstitution: PrimaryInstitution, isPrimaryAccount: Boolean, linkedTransferAccount: Option<LinkedTransferAccount>): Boolean {
    var enabled = false
    if (isPrimaryAccount && primaryInstitution.abilities.schedulableTransfers) {
        if (linkedTransferAccount is Some) {
            val linkedAccount = linkedTransferAccount.value
            // A linked account enables transfers if it can receive transfers itself or lists at
            // least one target account.
            if (linkedAccount.isTransferToAccount || linkedAccount.transferToAccounts.isNotEmpty()) {
                enabled = true
            }
        }
    } else if (isPrimaryAccount && primaryInstitution.abilities.accountToAccountEnabled) {
        enabled = true
    }
    return enabled
}
