/*
 * Produces a live account search result by combining caller-supplied filter options with the
 * accounts, primary institution and institutions, and recomputes whenever any of them changes.
 * Accounts first pass a text match, then the base filter plus the type and institution selections.
 * They are then sorted with AccountComparator keyed on the primary institution's id and paired
 * with their institution. hasAnyAccounts reflects the unfiltered account list, so it can be true
 * while the match list is empty.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.AccountComparator
import com.welnemex.android.account.matchesInstitutions
import com.welnemex.android.account.matchesQuery
import com.welnemex.android.account.matchesTypes
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.model.isEnabledDisplayAccount
import com.welnemex.android.account.presentation.search.AccountSearchFilterOptions
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class SearchAccountsUseCase(
    private val observeAccountsUseCase: ObserveAccountsUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val getInstitutionsUseCase: GetInstitutionsUseCase,
) {
    fun observe(
        filterOptionsFlow: Flow<AccountSearchFilterOptions>,
    ): Flow<SearchAccountsResult> = combine(
        filterOptionsFlow,
        observeAccountsUseCase.observe(),
        observePrimaryInstitutionUseCase.observe(),
        getInstitutionsUseCase.observe(),
    ) { filterOptions, accounts, primaryInstitution, institutions ->
        val institutionsById = institutions.associateBy(Institution::id)
        accounts.filter { account ->
            // An account matches the query either on its own or through the institution
            // it belongs to, looked up in institutions.
            val matchesAccountName = account.matchesQuery(
                query = filterOptions.query,
                primaryInstitution = primaryInstitution,
            )
            // An institution missing from institutionsById gives null here, and comparing with
            // true treats that null as no match. So a query matching only an institution's name
            // keeps every account of that institution.
            val matchesInstitutionName = institutionsById[account.institutionId]
                ?.let { it.matchesQuery(query = filterOptions.query) }
            matchesAccountName || matchesInstitutionName == true
        }.filter { account ->
            matchesBaseFilter(account, filterOptions.baseFilter) &&
                    account.matchesTypes(types = filterOptions.selectedAccountTypes) &&
                    account.matchesInstitutions(institutionIds = filterOptions.selectedInstitutions)
        }
        .sortedWith(AccountComparator(primaryInstitution.id))
        .mapNotNull { account ->
            val institution = institutionsById[account.institutionId]
            // Accounts whose institutionId is not among the institutions are dropped at this step,
            // even if their own name matched the query.
            if (institution != null) {
                Pair(account, institution)
            } else {
                null
            }
        }
        .let { SearchAccountsResult(it, accounts.isNotEmpty()) }
    }

    /**
     * ENABLED_DISPLAY_ACCOUNTS keeps only accounts flagged isEnabledDisplayAccount.
     * ALL_NON_BILL_PAY_ACCOUNTS keeps every type except BILL_PAY, without checking that flag.
     * Since the when has no else branch, a new BaseFilter constant must be handled here before the
     * code compiles.
     */
    private fun matchesBaseFilter(
        account: Account,
        baseFilter: AccountSearchFilterOptions.BaseFilter,
    ): Boolean = when(baseFilter) {
        AccountSearchFilterOptions.BaseFilter.ENABLED_DISPLAY_ACCOUNTS -> account.isEnabledDisplayAccount
        AccountSearchFilterOptions.BaseFilter.ALL_NON_BILL_PAY_ACCOUNTS -> account.type != AccountType.BILL_PAY
    }
}
