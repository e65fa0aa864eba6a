/*
 * Holds the account list screen's state and turns user actions into state changes or navigation
 * events. It starts from a placeholder state, then subscribes once to the account list flow. Each
 * emission replaces the account, institution and sync data, clears loading and recomputes which
 * filter chips to offer. The selected filter is never touched by emissions, so it changes only
 * through onFilterSelected. Factory builds the flow-producing use case from the data sources and
 * hands it to the ViewModel through a ViewModelProvider.Factory.
 */
package com.welnemex.android.account.presentation.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.model.toDisplayTypeOrNull
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.navigation.AccountFilterType
import com.welnemex.android.account.navigation.AccountProcessContainerProcessType
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.usecase.AccountListModelState
import com.welnemex.android.account.usecase.observeAccountListViewStateUseCaseFactory
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.flow.Flow

class AccountListViewModel(
    private val accountListUseCase: () -> Flow<AccountListModelState>,
    private val dispatchers: DispatcherProvider,
    startingFilterType: AccountFilterType,
) : ViewModel() {

    /**
     * Seeded with empty collections, the starting filter and all five filter options so observers
     * get a non-null value before the first emission. The first emission narrows those options.
     */
    val viewState: NonNullMutableLiveData<AccountListViewState> = NonNullMutableLiveData(
        AccountListViewState(
            emptyList(),
            emptyMap(),
            null,
            false,
            true,
            startingFilterType,
            emptyMap(),
            listOf(
                AccountFilterType.ALL,
                AccountFilterType.CASH,
                AccountFilterType.CREDIT,
                AccountFilterType.BORROWED,
                AccountFilterType.INVESTMENTS
            )
        )
    )

    val navigateTo = NavigationLiveEvent()

    init {
        // The use case lambda is invoked once, here, so each ViewModel observes a single flow for
        // its lifetime.
        observeWithViewModel(accountListUseCase(), this, dispatchers) { state ->
            val availableAccountTypes =
                state.activeAccounts.mapNotNull { it.type.toDisplayTypeOrNull() }.toSet()
            viewState.update {
                it.copy(
                    activeAccounts = state.activeAccounts,
                    institutions = state.institutions.associateBy({ it.id }, { it }),
                    primaryInstitution = state.primaryInstitution,
                    hasAccounts = state.hasAccounts,
                    isLoading = false,
                    accountSyncStatuses = state.accountSyncStatus,
                    filterOptions = calculateFilterTypes(availableAccountTypes)
                )
            }
        }
    }

    fun onFilterSelected(type: AccountFilterType) {
        // The whole state is replaced with only the filter changed, which leaves the account data
        // from the last emission intact.
        viewState.value = viewState.value.copy(filterAccountsBy = type)
    }

    fun onAddConnectionSelected() {
        navigateTo.navigate(
            AccountDestinations.AccountList.toAccountProcessContainer,
            AccountDestinations.AccountProcessContainer.Args(AccountProcessContainerProcessType.ADD_CONNECTION)
        )
    }

    fun onOpenAccountSelected() {
        navigateTo.navigate(
            AccountDestinations.AccountList.toAccountProcessContainer,
            AccountDestinations.AccountProcessContainer.Args(AccountProcessContainerProcessType.OPEN_ACCOUNT)
        )
    }

    fun organizeAccounts() {
        navigateTo.navigate(
            AccountDestinations.AccountList.toAccountReorder,
            AccountDestinations.AccountReorder.Args
        )
    }

    fun onNavigateToSettings() {
        // This is a no-op while primaryInstitution is null, for example before the first emission.
        // The unwrapped id value and the name are passed as navigation arguments.
        viewState.value.primaryInstitution?.let { primaryInstitution ->
            navigateTo.navigate(
                AccountDestinations.AccountList.toInstitutionSettings,
                SettingsDestinations.InstitutionSettings.Args(
                    primaryInstitution.id.id,
                    primaryInstitution.name
                )
            )
        }
    }

    fun onSearchSelected() {
        // The filter is reset to ALL before opening search, so the list shows every account when
        // the user comes back.
        onFilterSelected(AccountFilterType.ALL)
        navigateTo.navigate(
            AccountDestinations.AccountList.toAccountSearch,
            AccountDestinations.AccountSearch.Args
        )
    }

    // ALL is always offered; other filters only when an active account has a matching type
    internal fun calculateFilterTypes(availableAccountTypes: Set<DisplayAccountType>): List<AccountFilterType> {
        // The output always keeps this fixed order, whatever the set's order. For example, a set
        // holding only CREDIT's display type yields [ALL, CREDIT], and an empty set yields [ALL].
        return listOf(
            AccountFilterType.ALL,
            AccountFilterType.CASH,
            AccountFilterType.CREDIT,
            AccountFilterType.BORROWED,
            AccountFilterType.INVESTMENTS
        ).filter { type ->
            type == AccountFilterType.ALL || availableAccountTypes.contains(type.toDisplayAccountType())
        }
    }

    /**
     * The Factory holds the shared data sources and dispatchers, while create takes the per-screen
     * starting filter.
     */
    class Factory(
        private val accountLocalDataSource: AccountLocalDataSource,
        private val institutionLocalDataSource: InstitutionLocalDataSource,
        private val syncStatusModel: SyncStatusModel,
        private val dispatchers: DispatcherProvider,
    ) {

        fun create(startingFilterType: AccountFilterType): ViewModelProvider.Factory = viewModelFactory {
            AccountListViewModel(
                accountListUseCase = observeAccountListViewStateUseCaseFactory(accountLocalDataSource,
                    institutionLocalDataSource,
                    syncStatusModel
                ),
                dispatchers = dispatchers,
                startingFilterType = startingFilterType
            )
        }
    }
}
