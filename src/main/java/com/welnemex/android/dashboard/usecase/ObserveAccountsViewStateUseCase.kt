/*
 * Builds the dashboard's account view state as a flow by combining five sources: enabled accounts,
 * the primary institution (skipping nulls), per-account sync statuses, institution document
 * settings and the map of institution links to accounts. On each combined emission it picks an
 * account layout (compact, expanded or per-type totals) from the configured mode and derives the
 * list of quick actions from the institution's abilities and links. Compact and expanded share one
 * sorting and mapping step. Totals instead groups accounts by display type and sums their display
 * balances.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.account.AccountComparator
import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.model.toDisplayTypeOrNull
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.BuildTimeLibraryConfiguration
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.model.DashboardAccountMode
import com.welnemex.android.dashboard.presentation.account.AccountQuickAction
import com.welnemex.android.dashboard.presentation.account.AccountTotal
import com.welnemex.android.dashboard.presentation.account.AccountViewState
import com.welnemex.android.dashboard.presentation.account.DisplayAccount
import com.welnemex.android.dashboard.presentation.account.DisplayAccountsViewState
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.model.RdcProvider
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institutionlink.usecase.ObserveAccountInstitutionLinksUseCase
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.sync.persistence.SyncStatusModel
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.reactive.asFlow

class ObserveAccountsViewStateUseCase(
    private val observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
    private val institutionLocalDataSource: InstitutionLocalDataSource,
    private val syncStatusModel: SyncStatusModel,
    private val buildTimeLibraryConfiguration: BuildTimeLibraryConfiguration,
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
    private val observeAccountInstitutionLinksUseCase: ObserveAccountInstitutionLinksUseCase,
) {

    companion object {
        /**
         * In AUTO mode these split the layout by account count: 0–5 accounts give compact, 6–20
         * give expanded, 21 or more give totals.
         */
        private const val AUTO_EXPANDED_THRESHOLD = 6
        private const val AUTO_TOTALS_THRESHOLD = 21
    }

    /**
     * combine emits nothing until every source has emitted at least once, then emits again
     * whenever any source changes. Because of filterNotNull, no state is produced while there is
     * no primary institution.
     */
    fun observe(config: UserDashboardConfiguration): Flow<AccountViewState> {
        return combine(
            observeEnabledDisplayAccountsUseCase.observeEnabledDisplayAccounts(),
            institutionLocalDataSource.observePrimaryInstitution().filterNotNull(),
            syncStatusModel.observeAccountSyncStatuses().asFlow(),
            documentSettingsLocalDataSource.observeInstitutionDocumentSettings(),
            observeAccountInstitutionLinksUseCase.observe(),
        ) { accounts, primaryInstitution, syncStatuses, accountDocumentSettings, accountInstitutionLinks ->
            val abilities = primaryInstitution.abilities
            val displayAccountsViewState: DisplayAccountsViewState = when (config.accountMode) {
                DashboardAccountMode.COMPACT -> this.compact(
                    accounts,
                    primaryInstitution,
                    syncStatuses
                )
                DashboardAccountMode.EXPANDED -> this.expanded(
                    accounts,
                    primaryInstitution,
                    syncStatuses
                )
                DashboardAccountMode.TOTAL -> this.totals(
                    accounts,
                    primaryInstitution,
                    syncStatuses
                )
                // Pick the layout from the number of accounts
                DashboardAccountMode.AUTO -> when {
                    // The larger threshold must be checked first. With 25 accounts the first
                    // branch gives totals, with 10 the second gives expanded, and with 3 the else
                    // gives compact.
                    accounts.size >= AUTO_TOTALS_THRESHOLD -> this.totals(
                        accounts,
                        primaryInstitution,
                        syncStatuses
                    )
                    accounts.size >= AUTO_EXPANDED_THRESHOLD -> this.expanded(
                        accounts,
                        primaryInstitution,
                        syncStatuses
                    )
                    else -> this.compact(accounts, primaryInstitution, syncStatuses)
                }
            }
            // listOfNotNull drops every action whose takeIf or helper yields null and keeps the
            // rest in this order. AggregationTransfer and Transfer never both appear.
            // schedulableTransfers selects Transfer, and only its absence, together with
            // accountToAccountEnabled, allows AggregationTransfer.
            val quickActions: List<AccountQuickAction> = listOfNotNull(
                AccountQuickAction.AggregationTransfer.takeIf { abilities.accountToAccountEnabled && !abilities.schedulableTransfers },
                AccountQuickAction.Transfer.takeIf { abilities.schedulableTransfers },
                AccountQuickAction.Deposit.takeIf { abilities.showDeposit() },
                AccountQuickAction.Pay.takeIf { abilities.billPayEnabled },
                AccountQuickAction.Message, // always show Message action.
                AccountQuickAction.Zelle.takeIf { abilities.zelle.isEnabled() },
                memberTransfer(primaryInstitution),
                when {
                    // Documents title precedence: first the settings title when electronic
                    // documents are enabled and native enrollment SSO is explicitly false. Null
                    // settings or a null flag fall through. Next comes the institution's DOCUMENTS
                    // link if it has a title, then the first DOCUMENTS_BY_ACCOUNT link that has
                    // accounts. Otherwise no Documents action is shown. The == false check also
                    // smart-casts the settings to non-null for the next line.
                    abilities.electronicDocumentsEnabled && accountDocumentSettings?.documentsNativeEnrollmentSSO == false ->
                        AccountQuickAction.Documents(
                            accountDocumentSettings.documentsTitle,
                        )
                    else -> {
                        val documentInstitutionLink = documentsInstitutionLink(primaryInstitution)
                        val institutionDocumentTitle = documentInstitutionLink?.title
                        if (documentInstitutionLink != null && institutionDocumentTitle != null) {
                            AccountQuickAction.Documents(title = institutionDocumentTitle)
                        } else { // for cross links
                            val accountInstitutionDocumentLink =
                                documentsByAccountLink(accountInstitutionLinks)
                                    ?.title

                            // A DOCUMENTS_BY_ACCOUNT link whose title is null also produces no
                            // action.
                            accountInstitutionDocumentLink?.let { AccountQuickAction.Documents(it) }
                        }
                    }
                },
            )
            AccountViewState(displayAccountsViewState, quickActions)
        }
    }

    /**
     * A POWER_MEMBER_TO_MEMBER_TRANSFERS link takes precedence over the ability flag and supplies
     * its own title and link. The ability alone gives the string-resource title with no link, and
     * neither gives null so the action is dropped.
     */
    fun memberTransfer(primaryInstitution: PrimaryInstitution): AccountQuickAction? =
        when {
            primaryInstitution.institutionLinks.any { it.type == InstitutionLinkType.POWER_MEMBER_TO_MEMBER_TRANSFERS } -> {
                // first cannot throw here because the preceding any already found a match, and it
                // picks the earliest matching link.
                val link = primaryInstitution.institutionLinks.first { it.type == InstitutionLinkType.POWER_MEMBER_TO_MEMBER_TRANSFERS }
                AccountQuickAction.MemberTransfer(
                    title = link.title.asStringProvider(),
                    link = link,
                )
            }
            primaryInstitution.abilities.memberToMemberTransfers -> {
                AccountQuickAction.MemberTransfer(
                    title = R.string.member_transfer.asStringProvider(),
                    link = null,
                )
            }
            else -> null
        }

    /**
     * Returns the earliest DOCUMENTS link in the institution's list order, or null if there is
     * none.
     */
    fun documentsInstitutionLink(primaryInstitution: PrimaryInstitution): InstitutionLink? =
        primaryInstitution.institutionLinks
            .firstOrNull { link -> link.type == InstitutionLinkType.DOCUMENTS }

    /**
     * Returns the key of the first entry, in map iteration order, that is a DOCUMENTS_BY_ACCOUNT
     * link with at least one account. Links of that type mapped to an empty list are ignored.
     */
    fun documentsByAccountLink(accountInstitutionLinksMap: Map<InstitutionLink, List<AccountId>>): InstitutionLink? =
        accountInstitutionLinksMap.firstNotNullOfOrNull { entry ->
            val linkType = entry.key.type
            val listOfAccounts = entry.value
            if (linkType == InstitutionLinkType.DOCUMENTS_BY_ACCOUNT && listOfAccounts.isNotEmpty()) {
                entry.key
            } else {
                null
            }
        }

    fun compact(
        accounts: List<Account>,
        primaryInstitution: PrimaryInstitution,
        syncStatuses: Map<AccountId, SyncStatus>,
    ): DisplayAccountsViewState.Compact =
        DisplayAccountsViewState.Compact(displayAccounts(accounts, primaryInstitution, syncStatuses))

    fun expanded(
        accounts: List<Account>,
        primaryInstitution: PrimaryInstitution,
        syncStatuses: Map<AccountId, SyncStatus>,
    ): DisplayAccountsViewState.Expanded =
        DisplayAccountsViewState.Expanded(displayAccounts(accounts, primaryInstitution, syncStatuses))

    /**
     * Sorts with a comparator built from the primary institution's id, then wraps each account
     * together with the institution and its sync status.
     */
    private fun displayAccounts(
        accounts: List<Account>,
        primaryInstitution: PrimaryInstitution,
        syncStatuses: Map<AccountId, SyncStatus>,
    ) = accounts
        .sortedWith(AccountComparator(primaryInstitution.id))
        .map {
            // Accounts with no sync status entry are shown as UPDATED.
            val syncStatus = syncStatuses[it.id] ?: SyncStatus.UPDATED
            DisplayAccount(
                account = it,
                primaryInstitution = primaryInstitution,
                syncStatus = syncStatus,
            )
        }

    fun totals(
        accounts: List<Account>,
        primaryInstitution: PrimaryInstitution,
        syncStatuses: Map<AccountId, SyncStatus>,
    ): DisplayAccountsViewState.Totals {
        // groupBy keeps keys in first-seen order and never produces an empty group. Account types
        // that map to no display type all land under the null key.
        val grouped = accounts.groupBy { it.type.toDisplayTypeOrNull() }
        val totalsList = ArrayList<AccountTotal>()

        grouped.entries.forEach { entry ->
            val displayAccountType = entry.key
            val typeAccounts = entry.value
            // Account types without a display type are left out of the totals
            if (displayAccountType != null) {
                totalsList.add(
                    AccountTotal(
                        type = displayAccountType,
                        accounts = typeAccounts.size,
                        unsyncedAccounts = typeAccounts.count { syncStatuses[it.id] == SyncStatus.ERROR },
                        total = DecimalFormatUtil.getDecimalFormatter()
                            .format(
                                typeAccounts.combinedDisplayBalances(
                                    primaryInstitution
                                )
                            )
                    )
                )
            }
        }

        // Fixes the display order as CASH, CREDIT, BORROWED, INVESTMENTS regardless of grouping
        // order. Types with no accounts simply have no entry. Because this when is an expression,
        // a new DisplayAccountType value must be given a position here before the code compiles.
        val sortedTotalsList = totalsList.sortedBy {
            when (it.type) {
                DisplayAccountType.CASH -> 0
                DisplayAccountType.CREDIT -> 1
                DisplayAccountType.BORROWED -> 2
                DisplayAccountType.INVESTMENTS -> 3
            }
        }

        return DisplayAccountsViewState.Totals(sortedTotalsList)
    }

    /**
     * Deposit needs rdcEnabled. Inside with, this is the RDC provider: ENSENTA is further gated by
     * the build-time configuration, and any other provider passes.
     */
    fun InstitutionAbilitiesVo.showDeposit(): Boolean =
        rdcEnabled && with(rdcProvider) {
            when (this) {
                RdcProvider.ENSENTA -> buildTimeLibraryConfiguration.isEnsentaEnabled
                else -> true
            }
        }

    /**
     * Sums display balances starting from BigDecimal.ZERO. The boolean tells AccountFormatting
     * whether the account belongs to the primary institution, and the institution's balance
     * settings shape the balance used.
     */
    private fun List<Account>.combinedDisplayBalances(primaryInstitution: PrimaryInstitution) =
        fold(BigDecimal.ZERO) { total, account ->
            val displayBalance = AccountFormatting.getDisplayBalance(
                primaryInstitution.id == account.institutionId,
                account,
                primaryInstitution.balanceSettings,
            )
            // BigDecimal.add returns a new value, so the fold carries the running total forward.
            // For example, balances of 10.50 and 4.25 give 14.75.
            total.add(displayBalance.balance)
        }

}
