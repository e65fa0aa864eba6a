/*
 * Drives a screen for choosing which account pays the credit card identified by toAccountId. On
 * creation it reads the card's details from an in-memory cache and dismisses the screen if none
 * are returned. Otherwise it starts observing a use case that receives the card's valid internal
 * and external source accounts together with the filterOptions flow. Each emission rewrites the
 * view state and writes the emitted filterable institutions back into filterOptions. Search and
 * filter handlers only update filterOptions and leave list changes to that observation, while
 * dialog and navigation handlers change view state or emit navigation events.
 */
package com.welnemex.android.fscc.presentation

import androidx.lifecycle.ViewModel
import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.fscc.model.CreditCardDetails
import com.welnemex.android.fscc.navigation.FSCCDestinations
import com.welnemex.android.fscc.persistence.InMemoryCreditCardDetailsRepository
import com.welnemex.android.fscc.usecase.FilterableInstitution
import com.welnemex.android.fscc.usecase.FsccFilterOptions
import com.welnemex.android.fscc.usecase.ObserveFsccAccountSelectionStateUseCase
import com.welnemex.android.fscc.view.account_selection.AccountSelectionViewState
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.toggle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class AccountSelectionViewModel(
    private val toAccountId: AccountId,
    private val initiallySelectedAccount: Either<AccountId, ExternalTransferAccountId>?,
    private val observeFsccAccountSelectionStateUseCase: ObserveFsccAccountSelectionStateUseCase,
    private val inMemoryCache: InMemoryCreditCardDetailsRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val developerOptionsManager: DeveloperOptionsManager,
) : ViewModel() {
    val navigation = NavigationLiveEvent()
    val dismiss = SingleLiveEvent<Unit>()
    /**
     * Starts in a loading state with empty lists and the caller's selected account; isLoading
     * becomes false only when the first use case emission arrives.
     */
    val viewState = NonNullMutableLiveData(
        AccountSelectionViewState(
            isLoading = true,
            searchCollapsed = true,
            showNoValidAccounts = false,
            internalAccounts = emptyList(),
            externalAccounts = emptyList(),
            hasExistingAutopay = false,
            externalPaymentInProgress = false,
            addExternalTransferAccountEnabled = false,
            selectedAccount = initiallySelectedAccount,
            showAddExternalAccountDialog = false,
        ),
    )
    /**
     * Starts with an empty query and no selected institutions. User actions and every use case
     * emission both write to this flow, and the same flow is handed to the use case.
     */
    val filterOptions: MutableStateFlow<FsccFilterOptions> =
        MutableStateFlow(FsccFilterOptions("", emptyList(), emptySet(), emptySet()))

    init {
        // Only a Right result starts the observation and sets the autopay flags; Left and null
        // both dismiss, leaving the view state in its initial loading state.
        when (val creditCardAccountDetails =
            inMemoryCache.getCreditCardAccountDetails(toAccountId)) {
            is Either.Right -> {
                val cardDetails = creditCardAccountDetails.value
                observeAccountSelectionState(cardDetails)
                viewState.update {
                    it.copy(
                        hasExistingAutopay = cardDetails.autopay != null,
                        externalPaymentInProgress = cardDetails.externalPaymentInProgress,
                    )
                }
            }
            is Either.Left -> dismiss.call()
            null -> dismiss.call()
        }
    }

    private fun observeAccountSelectionState(cardDetails: CreditCardDetails) {
        observeFsccAccountSelectionStateUseCase.observe(
            validInternalAccounts = cardDetails.fromInternalAccounts,
            validExternalAccounts = cardDetails.fromExternalAccounts,
            filterOptionsFlow = filterOptions,
        ).observeWithViewModel(this, dispatcherProvider) { state ->
            viewState.update { oldViewState ->
                oldViewState.copy(
                    isLoading = false,
                    showNoValidAccounts = state.noValidAccounts,
                    internalAccounts = state.internalAccounts.sortedByDescending { internalAccount ->
                        internalAccount.id == oldViewState.selectedAccount
                    },
                    externalAccounts = state.externalAccounts.sortedByDescending { externalAccount ->
                        externalAccount.id == oldViewState.selectedAccount
                    },
                    addExternalTransferAccountEnabled = state.addExternalAccountEnabled,
                )
            }

            // Replaces only the institution list; the query and both selection sets keep their
            // current values.
            filterOptions.update { oldOptions ->
                oldOptions.copy(filterableInstitutions = state.filterableInstitutions)
            }
        }
    }

    fun onAddExternalTransferAccountClicked() {
        viewState.update { it.copy(showAddExternalAccountDialog = true) }
    }

    /**
     * Choosing a different account only closes the add-external-account dialog, through the same
     * path as dismissing it.
     */
    fun onSelectADifferentAccount() {
        onDismissAddExternalAccountDialog()
    }

    fun onDismissAddExternalAccountDialog() {
        viewState.update { it.copy(showAddExternalAccountDialog = false) }
    }

    fun onAddExternalAccountConfirmed() {
        // The dialog flag is cleared before the navigation event is emitted.
        viewState.update { it.copy(showAddExternalAccountDialog = false) }
        navigation.navigate(
            FSCCDestinations.toCreateExternalTransferAccountProcess,
            ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.Args,
        )
    }

    /**
     * Passes the card's raw id, unwrapped from toAccountId, as the navigation argument.
     */
    fun onManageAutoPayClicked() {
        navigation.navigate(
            FSCCDestinations.toManageAutoPay,
            FSCCDestinations.ManageAutoPay.Args(toAccountId.id),
        )
    }

    fun onSearchClicked() {
        viewState.update { it.copy(searchCollapsed = false) }
    }

    fun onQueryChanged(query: String) {
        filterOptions.update { it.copy(query = query) }
    }

    fun onClearQueryClicked() {
        // Clears only the query; selected institutions stay applied.
        onQueryChanged("")
    }

    /**
     * Leaving search collapses it and resets the query and both selection sets, but keeps the
     * institution list from the last emission.
     */
    fun onUpArrowClicked() {
        viewState.update { it.copy(searchCollapsed = true) }
        filterOptions.update {
            it.copy(
                query = "",
                selectedInternalInstitutions = emptySet(),
                selectedExternalInstitutions = emptySet(),
            )
        }
    }

    /**
     * Unlike the up arrow, this keeps the current query.
     */
    fun onClearAllFilters() {
        filterOptions.update {
            it.copy(
                selectedInternalInstitutions = emptySet(),
                selectedExternalInstitutions = emptySet(),
            )
        }
    }

    /**
     * Each click changes only one selection set and leaves the other untouched. An internal
     * institution is toggled by its institution's id, while an external one is toggled as the
     * whole object.
     */
    fun onFilterableInstitutionClicked(filterableInstitution: FilterableInstitution) {
        filterOptions.update { oldOptions ->
            oldOptions.copy(
                selectedInternalInstitutions = when (filterableInstitution) {
                    is FilterableInstitution.ExternalInstitution -> oldOptions.selectedInternalInstitutions
                    is FilterableInstitution.InternalInstitution -> oldOptions.selectedInternalInstitutions.toggle(
                        filterableInstitution.institution.id,
                    )
                },
                selectedExternalInstitutions = when (filterableInstitution) {
                    is FilterableInstitution.ExternalInstitution -> oldOptions.selectedExternalInstitutions.toggle(
                        filterableInstitution,
                    )
                    is FilterableInstitution.InternalInstitution -> oldOptions.selectedExternalInstitutions
                },
            )
        }
    }
}
