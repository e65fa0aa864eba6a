/*
 * Holds the account search screen's filter state in one StateFlow and turns it, together with the
 * primary institution and account sync statuses, into a single view state. The init block sets up
 * two observations. The first merges the available filter options into the filter state. The
 * second combines institution, sync statuses and search results, and replaces the view state on
 * each emission. The filter callbacks only rewrite the filter state, and new results reach the
 * view state through the search flow rather than from the callbacks themselves.
 */
package com.welnemex.android.account.presentation.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.usecase.ObserveAccountSyncStatusesUseCase
import com.welnemex.android.account.usecase.ObserveAvailableAccountFilterOptionsUseCase
import com.welnemex.android.account.usecase.SearchAccountsResult
import com.welnemex.android.account.usecase.SearchAccountsUseCase
import com.welnemex.android.account.view.AccountSearchFilterViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.toggle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

/**
 * Implements the filter callbacks of AccountSearchFilterViewModel, and its nested Factory builds
 * instances from the same five dependencies.
 */
class AccountSearchViewModel(
    private val searchAccountsUseCase: SearchAccountsUseCase,
    private val observeSyncStatusesUseCase: ObserveAccountSyncStatusesUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val observeAvailableAccountFilterOptionsUseCase: ObserveAvailableAccountFilterOptionsUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel(), AccountSearchFilterViewModel {

    /**
     * Single source of the query, the offered options and the selections. It starts empty, so
     * nothing is offered or selected until the available options arrive. Because it is a
     * StateFlow, an update that produces an equal value is not emitted again.
     */
    private val filterOptionsFlow: MutableStateFlow<AccountSearchFilterOptions.AllInstitutions> =
        MutableStateFlow(
            AccountSearchFilterOptions.AllInstitutions(
                query = "",
                availableAccountTypes = emptyList(),
                selectedAccountTypes = emptySet(),
                availableInstitutions = emptyList(),
                selectedInstitutions = emptySet(),
            ),
        )

    /**
     * Read-only LiveData view of the same filter state, for the filter UI to observe.
     */
    override val filterOptions: LiveData<AccountSearchFilterOptions> =
        filterOptionsFlow.asLiveData()

    /**
     * Starts in loading with an empty result and no primary institution, so the derived
     * displayAccounts list is empty until the first combined emission.
     */
    val viewState = NonNullMutableLiveData(
        AccountSearchViewState(
            isLoading = true,
            searchAccountsResult = SearchAccountsResult(emptyList(), false),
            primaryInstitution = null,
            accountSyncStatuses = emptyMap(),
        ),
    )

    init {
        // Merges newly offered account types and institutions into the filter state while keeping
        // the query and the current selections, so a selection is kept even if its option is no
        // longer offered.
        observeWithViewModel(
            flow = observeAvailableAccountFilterOptionsUseCase.observe(),
            viewModel = this,
            dispatchers = dispatchers,
        ) { availableOptions ->
            filterOptionsFlow.update {
                it.copy(
                    availableAccountTypes = availableOptions.availableAccountTypes,
                    availableInstitutions = availableOptions.availableInstitutions,
                )
            }
        }

        // combine emits only after all three flows have emitted once, then on every change of any
        // of them. So isLoading turns false only once the institution, the statuses and a first
        // search result are all known.
        observeWithViewModel(
            flow =
                combine(
                    observePrimaryInstitutionUseCase.observe(),
                    observeSyncStatusesUseCase.observe(),
                    searchAccountsUseCase.observe(filterOptionsFlow),
                    ::Triple,
                ),
            viewModel = this,
            dispatchers = dispatchers,
        ) { (primaryInstitution, syncStatuses, searchResult) ->
            viewState.update {
                // Each emission clears isLoading and sets all three data fields together, each
                // from the latest value of its own source.
                it.copy(
                    isLoading = false,
                    searchAccountsResult = searchResult,
                    primaryInstitution = primaryInstitution,
                    accountSyncStatuses = syncStatuses,
                )
            }
        }
    }

    /**
     * Changes only the query. The search flow was given filterOptionsFlow itself rather than a
     * snapshot, so it can see this new value.
     */
    override fun onQueryChanged(query: String) {
        filterOptionsFlow.update { it.copy(query = query) }
    }

    /**
     * Clears both selection sets but keeps the query and the offered options.
     */
    override fun onClearAll() {
        filterOptionsFlow.update {
            it.copy(
                selectedAccountTypes = emptySet(),
                selectedInstitutions = emptySet(),
            )
        }
    }

    override fun onAccountTypeClicked(accountType: DisplayAccountType) {
        filterOptionsFlow.update {
            // The toggled set replaces the old one inside update, which applies the change
            // atomically, so rapid clicks do not overwrite each other.
            it.copy(selectedAccountTypes = it.selectedAccountTypes.toggle(accountType))
        }
    }

    override fun onSelectAllAccountTypes() {
        filterOptionsFlow.update {
            // Selects every offered type, e.g. offered [A, B, C] with {A} selected gives {A, B,
            // C}.
            it.copy(selectedAccountTypes = it.availableAccountTypes.toSet())
        }
    }

    override fun onDeselectAllAccountTypes() {
        filterOptionsFlow.update { it.copy(selectedAccountTypes = emptySet()) }
    }

    override fun onInstitutionClicked(institutionId: InstitutionId) {
        filterOptionsFlow.update {
            it.copy(selectedInstitutions = it.selectedInstitutions.toggle(institutionId))
        }
    }

    override fun onSelectAllInstitutions() {
        // Institutions are offered as objects but selected by id, so the offered list is mapped to
        // its ids before it becomes the selection.
        filterOptionsFlow.update {
            it.copy(
                selectedInstitutions = it.availableInstitutions.map { it.id }.toSet(),
            )
        }
    }

    override fun onDeselectAllInstitutions() {
        filterOptionsFlow.update { it.copy(selectedInstitutions = emptySet()) }
    }

    /**
     * Keeps the dependencies so create() can return a ViewModelProvider.Factory, built by
     * viewModelFactory, whose lambda constructs a new view model.
     */
    class Factory(
        private val searchAccountsUseCase: SearchAccountsUseCase,
        private val observeSyncStatusesUseCase: ObserveAccountSyncStatusesUseCase,
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val observeAvailableAccountFilterOptionsUseCase: ObserveAvailableAccountFilterOptionsUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            AccountSearchViewModel(
                searchAccountsUseCase = searchAccountsUseCase,
                observeSyncStatusesUseCase = observeSyncStatusesUseCase,
                observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
                observeAvailableAccountFilterOptionsUseCase = observeAvailableAccountFilterOptionsUseCase,
                dispatchers = dispatchers,
            )
        }
    }
}
