/*
 * Builds the live state of an account picker by merging enabled display accounts, the primary
 * institution, all institutions, stored external transfer accounts and the caller's filter options
 * into one FsccAccountSearchState. combine waits until every source has emitted once, then
 * rebuilds the whole state whenever any of them emits. The caller's lists of allowed ids bound
 * what can appear, and the query and institution filters narrow the two account lists further. The
 * filterable-institution list and the no-valid-accounts flag ignore the query and filters.
 */
package com.welnemex.android.fscc.usecase

import com.welnemex.android.account.AccountComparator
import com.welnemex.android.account.matchesQuery
import com.welnemex.android.account.model.Account
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.fscc.model.toSelectableAccount
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ObserveFsccAccountSelectionStateUseCase(
    private val observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val getInstitutionsUseCase: GetInstitutionsUseCase,
    private val externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource,
) {
    fun observe(
        validInternalAccounts: List<AccountId>,
        validExternalAccounts: List<ExternalTransferAccountId>,
        filterOptionsFlow: Flow<FsccFilterOptions>,
    ): Flow<FsccAccountSearchState> {
        return combine(
            observeEnabledDisplayAccountsUseCase.observeEnabledDisplayAccounts(),
            observePrimaryInstitutionUseCase.observe(),
            getInstitutionsUseCase.observe(),
            externalTransferAccountLocalDataSource.observeAccounts(),
            filterOptionsFlow,
        ) { accounts, primaryInstitution, institutions, externalAccounts, filterOptions ->
            val institutionsMap = institutions.associateBy { it.id }

            // An internal account survives only if its institution is in the map, its id is
            // allowed, it passes the institution filter, and the query hits either the account or
            // its institution. A missing institution makes let yield null, and null == true is
            // false, so that account is dropped.
            val filteredInternalAccounts = accounts
                .filter { account ->
                    institutionsMap[account.institutionId]?.let { institution ->
                        val hasMatchingAccount = account.matchesQuery(filterOptions.query, primaryInstitution)
                        val hasMatchingInstitution = institution.matchesQuery(filterOptions.query)
                        val isValidAccount = validInternalAccounts.contains(account.id)
                        val matchesFilter = account.matchesFilterOptions(filterOptions)
                        (hasMatchingAccount || hasMatchingInstitution) && isValidAccount && matchesFilter
                    } == true
                }
                .sortedWith(AccountComparator(primaryInstitution.id))
                .map { it.toSelectableAccount(primaryInstitution) }

            // External accounts need no institution lookup and are sorted by their own name, while
            // internal accounts are ordered by AccountComparator keyed on the primary institution.
            val filteredExternalAccounts = externalAccounts
                .filter { account ->
                    validExternalAccounts.contains(account.id) &&
                        account.matchesQuery(filterOptions.query) &&
                        account.matchesFilterOptions(filterOptions)
                }
                .sortedBy { it.name }
                .map { it.toSelectableAccount() }

            FsccAccountSearchState(
                addExternalAccountEnabled =
                    primaryInstitution.abilities.externalTransferOutbound &&
                        primaryInstitution.abilities.externalTransferInbound,
                noValidAccounts =
                    accounts.none { it.id in validInternalAccounts } &&
                        externalAccounts.none { it.id in validExternalAccounts },
                filterableInstitutions = filterableInstitutionsForAccounts(
                    validInternalAccounts,
                    validExternalAccounts,
                    accounts,
                    externalAccounts,
                    primaryInstitution.id,
                    institutionsMap,
                ),
                internalAccounts = filteredInternalAccounts,
                externalAccounts = filteredExternalAccounts,
            )
        }
    }
}

/**
 * Lists the institutions the user can filter by, taken only from allowed accounts. Internal ones
 * are resolved through institutionsMap and deduplicated by id, and external ones are deduplicated
 * by institution name. An internal and an external entry with the same name both stay, because
 * each side is deduplicated on its own.
 */
internal fun filterableInstitutionsForAccounts(
    validInternalAccounts: List<AccountId>,
    validExternalAccounts: List<ExternalTransferAccountId>,
    accounts: List<Account>,
    externalAccounts: List<ExternalTransferAccount>,
    primaryInstitutionId: InstitutionId,
    institutionsMap: Map<InstitutionId, Institution>,
): List<FilterableInstitution> {
    val internalInstitutions = accounts.mapNotNull { account ->
        if (account.id in validInternalAccounts) {
            // An allowed account whose institution is absent from the map is dropped here, so it
            // never yields a filter entry.
            institutionsMap[account.institutionId]
        } else {
            null
        }
    }.map { FilterableInstitution.InternalInstitution(it) }
        .distinctBy { it.institution.id }

    // Primary institution first, then by name
    return (
        internalInstitutions +
            externalAccounts
                .filter { it.id in validExternalAccounts }
                .map { FilterableInstitution.ExternalInstitution(it.institutionName) }
                .distinctBy { it.name }
    )
        .sortedWith(
            compareBy(
                { if (it is FilterableInstitution.InternalInstitution && it.institution.id == primaryInstitutionId) -1 else 0 },
                {
                    // Names compare by String ordering, which is case-sensitive. With primary
                    // institution Zeta and others Alpha and Beta, the result is Zeta, Alpha, Beta,
                    // because the key -1 sorts before 0.
                    when (it) {
                        is FilterableInstitution.ExternalInstitution -> it.name
                        is FilterableInstitution.InternalInstitution -> it.institution.name
                    }
                },
            ),
        )
}

private fun Account.matchesFilterOptions(filterOptions: FsccFilterOptions): Boolean {
    // When noFiltersSelected is true every account passes; otherwise the account's institution id
    // must be among the selected internal institutions.
    return filterOptions.noFiltersSelected || this.institutionId in filterOptions.selectedInternalInstitutions
}

private fun ExternalTransferAccount.matchesFilterOptions(filterOptions: FsccFilterOptions): Boolean {
    // External accounts are matched to selected institutions by exact, case-sensitive name, since
    // they carry only a name and no institution id.
    return filterOptions.noFiltersSelected || filterOptions.selectedExternalInstitutions.any {
        it.name == this.institutionName
    }
}

internal fun ExternalTransferAccount.matchesQuery(query: String): Boolean {
    // An empty query matches everything. Otherwise a case-insensitive substring of the account
    // name, institution name or masked number is enough, so query 1234 matches any masked number
    // containing those digits.
    return query.isEmpty() || this.name.contains(query, ignoreCase = true) ||
        this.institutionName.contains(query, ignoreCase = true) ||
        this.maskedAccountNumber.contains(query, ignoreCase = true)
}
