/*
 * Derives what the account list screen shows from one snapshot of accounts, institutions, the
 * primary institution, the chosen filter and sync statuses. Every derived field is set once in
 * init, so any change needs a new instance, for example through copy, which runs init again.
 * Listed rows depend on the primary institution being present. The empty-view, settings-button and
 * footer flags are read from hasAccounts, the unfiltered activeAccounts list and the primary
 * institution's links.
 */
package com.welnemex.android.account.presentation.list

import com.welnemex.android.account.AccountComparator
import com.welnemex.android.account.R
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.model.toDisplayTypeOrNull
import com.welnemex.android.account.navigation.AccountFilterType
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institutionlink.usecase.InstitutionConnectionUtil
import com.welnemex.android.sync.model.SyncStatus

data class AccountListViewState(
    val activeAccounts: List<Account>,
    val institutions: Map<InstitutionId, Institution>,
    val primaryInstitution: PrimaryInstitution?,
    val hasAccounts: Boolean,
    val isLoading: Boolean,
    val filterAccountsBy: AccountFilterType,
    val accountSyncStatuses: Map<AccountId, SyncStatus>,
    val filterOptions: List<AccountFilterType>,
) {
    val displayAccounts: List<AccountListItemViewState>
    val showFilterOptions: Boolean
    val showEmptyView: Boolean
    val showingAddConnectionButtonAvailable: Boolean
    val showNavigateToSettingsButton: Boolean
    val emptyViewMessage: Int
    val showOpenAccountInFooter: Boolean
    val openAccountText: String

    val showSearchIcon: Boolean

    init {
        // Accounts are only listed once the primary institution is known;
        // accounts whose institution is missing are skipped
        val displayAccountsOrNull = primaryInstitution?.let { primaryInst ->
            val activeFiltered = filterByAccountType(activeAccounts, filterAccountsBy.toDisplayAccountType())
            // Filtering runs before sorting. AccountComparator receives the primary institution's
            // id, so the order depends on which institution is primary.
            activeFiltered
                .sortedWith(AccountComparator(primaryInst.id))
                .mapNotNull { account ->
                    institutions[account.institutionId]?.let { institution ->
                        account.toListItemState(primaryInst, institution.name, accountSyncStatuses)
                    }
                }
        }
        // With no primary institution, displayAccounts is empty even when activeAccounts has
        // entries.
        displayAccounts = displayAccountsOrNull ?: emptyList()
        // Options are shown only when there are three or more; two options give false.
        showFilterOptions = filterOptions.size > 2
        // Uses the unfiltered list, so a filter matching nothing leaves showEmptyView false while
        // displayAccounts is empty.
        showEmptyView = !hasAccounts || activeAccounts.isEmpty()

        showingAddConnectionButtonAvailable = primaryInstitution?.let { primaryInst ->
            InstitutionConnectionUtil.hasAddConnectionOptions(
                primaryInst.abilities,
                primaryInst.institutionLinks
            )
        } ?: false

        // True only when hasAccounts is true but activeAccounts is empty, for example when
        // accounts exist but none are active.
        showNavigateToSettingsButton = showEmptyView && hasAccounts

        // Holds a string resource id. no_accounts_included is used when accounts exist but none
        // are active; otherwise no_available_accounts.
        emptyViewMessage = when (hasAccounts) {
            true -> R.string.no_accounts_included
            false -> R.string.no_available_accounts
        }

        showOpenAccountInFooter =
            primaryInstitution?.institutionLinks?.let { links ->
                InstitutionConnectionUtil.hasOpenAccountInstitutionLinks(links)
            } ?: false

        // Falls back to an empty string when the primary institution, its messages or the label is
        // null.
        openAccountText = primaryInstitution?.messages?.accountOpeningLinksLabelText ?: ""

        // Based on the unfiltered list, so the icon stays visible even when the current filter
        // hides every row.
        showSearchIcon = activeAccounts.isNotEmpty()
    }

    // If filterType is null, no filter is applied
    private fun filterByAccountType(
        accounts: List<Account>,
        filterType: DisplayAccountType?,
    ): List<Account> {
        // Each account type is mapped through toDisplayTypeOrNull. Types that map to null never
        // match a non-null filter.
        return filterType?.let { displayAccountType ->
            accounts.filter { account -> account.type.toDisplayTypeOrNull() == displayAccountType }
        } ?: accounts
    }
}
