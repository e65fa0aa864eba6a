/*
 * Backs a settings screen for one institution. It holds the institution's account settings, an
 * account search with type filters, the primary institution and the delete-institution flow, and
 * exposes them to the view through LiveData. Filter state lives in one MutableStateFlow: the
 * filter callbacks rewrite it, and it is handed whole to the account search use case. A combine
 * started in init merges the primary institution, the search results and the settings into the
 * view state. Running-balance and delete actions update the view state first and then run their
 * use case on the IO dispatcher. Dialogs appear when their view-state field is set and close when
 * it is cleared.
 */
package com.welnemex.android.settings.presentation.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.presentation.search.AccountSearchFilterOptions
import com.welnemex.android.account.settings.model.RunningBalanceSetting
import com.welnemex.android.account.settings.usecase.GetInstitutionAccountsSettingsUseCase
import com.welnemex.android.account.usecase.ObserveAvailableAccountFilterOptionsUseCase
import com.welnemex.android.account.usecase.SearchAccountsResult
import com.welnemex.android.account.usecase.SearchAccountsUseCase
import com.welnemex.android.account.view.AccountSearchFilterViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.user.usecase.UpdateRunningBalanceEnabledUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.toggle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds only this institution's id, so every filter, search and delete call is scoped to it; the
 * multi-institution callbacks of the filter interface are left empty.
 */
data class InstitutionSettingsViewModel(
    private val institutionId: InstitutionId,
    private val accountSettingsUseCase: GetInstitutionAccountsSettingsUseCase,
    private val updateRunningBalanceEnabledUseCase: UpdateRunningBalanceEnabledUseCase,
    private val institutionDeleteUseCase: InstitutionDeleteUseCase,
    private val searchAccountsUseCase: SearchAccountsUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val observeAvailableAccountFilterOptionsUseCase: ObserveAvailableAccountFilterOptionsUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel(), AccountSearchFilterViewModel {
    /**
     * navigateBack reads this to decide whether a back press only leaves search mode.
     */
    val toolbarMode = NonNullMutableLiveData(InstitutionSettingsToolbarMode.NORMAL)
    val navigation = NavigationLiveEvent()
    val deleteInstitutionSuccessMessage = SingleLiveEvent<StringProvider>()
    val toast = SingleLiveEvent<StringProvider>()
    /**
     * Starts with empty search results and null settings and primary institution. The first
     * emission of the combined stream in init replaces them and sets isLoading to false.
     */
    val viewState =
        NonNullMutableLiveData(
            InstitutionSettingsViewState(
                null,
                null,
                null,
                false,
                true,
                SearchAccountsResult(emptyList(), false),
                null
            )
        )
    /**
     * This is the single source of filter state. Because it is a StateFlow, an update that
     * produces an equal value (for example, the same query typed again) is conflated and emits
     * nothing downstream.
     */
    private val filterOptionsFlow = MutableStateFlow(
        AccountSearchFilterOptions.SingleInstitution(
            institutionId = institutionId,
            query = "",
            availableAccountTypes = emptyList(),
            selectedAccountTypes = emptySet()
        )
    )
    /**
     * The view observes this LiveData copy, while the search use case receives the flow itself.
     */
    override val filterOptions: LiveData<AccountSearchFilterOptions> = filterOptionsFlow.asLiveData()

    /**
     * Reads the flow's value synchronously, so it reflects any update made just before, even if
     * filterOptions has not yet delivered it.
     */
    fun currentFilterOptions(): AccountSearchFilterOptions.SingleInstitution = filterOptionsFlow.value

    init {
        // Copies only availableAccountTypes from each emission. The query and selectedAccountTypes
        // already held in the flow are kept.
        observeAvailableAccountFilterOptionsUseCase.observe(institutionId).observeWithViewModel(
            viewModel = this,
            dispatchers = dispatchers
        ) { filterOptions ->
            filterOptionsFlow.update { currentFilterOptions ->
                currentFilterOptions.copy(availableAccountTypes = filterOptions.availableAccountTypes)
            }
        }
        // Following standard combine rules, nothing reaches the view state until each of the three
        // sources has emitted at least once. After that, any single source re-emitting produces a
        // new Triple. distinctUntilChanged then drops a Triple whose three components equal the
        // previous one.
        combine(
            observePrimaryInstitutionUseCase.observe(),
            searchAccountsUseCase.observe(filterOptionsFlow),
            accountSettingsUseCase.observe(institutionId),
        ) { primaryInstitution, searchAccountsResult, institutionLevelAccountSettings ->
            Triple(primaryInstitution, searchAccountsResult, institutionLevelAccountSettings)
        }.distinctUntilChanged()
            .observeWithViewModel(viewModel = this, dispatchers = dispatchers) { (
                                                                                    primaryInstitution,
                                                                                    searchAccountsResult,
                                                                                    institutionLevelAccountSettings
                                                                                ) ->
                if (institutionLevelAccountSettings == null) {
                    // There is no return after this, so the view state is still updated below,
                    // with null settings.
                    navigation.navigateBack()
                }
                // Overwrites the settings, results and primary institution on every distinct
                // emission. Any unsaved local edit, such as the running-balance change, is
                // replaced by whatever the settings source emits next.
                viewState.update {
                    it.copy(
                        institutionLevelAccountSettings = institutionLevelAccountSettings,
                        isLoading = false,
                        searchAccountsResult = searchAccountsResult,
                        primaryInstitution = primaryInstitution
                    )
                }
            }
    }

    override fun onQueryChanged(query: String) {
        // Only the query changes. The selected and available account types carry over.
        filterOptionsFlow.update { currentFilterOptions -> currentFilterOptions.copy(query = query) }
    }

    override fun onInstitutionClicked(institutionId: InstitutionId) {
        // Multi-institution feature, not used in this single institution context.
    }

    override fun onClearAll() {
        // Clears the selected types but leaves the query as it is, so navigateBack, which calls
        // this, does not reset the search text.
        filterOptionsFlow.update { currentFilterOptions ->
            currentFilterOptions.copy(
                selectedAccountTypes = emptySet()
            )
        }
    }

    override fun onSelectAllInstitutions() {
        // Multi-institution feature, not used in this single institution context.
    }

    override fun onDeselectAllInstitutions() {
        // Multi-institution feature, not used in this single institution context.
    }

    override fun onAccountTypeClicked(accountType: DisplayAccountType) {
        // Passes the clicked type to toggle on the current selection. The available types are not
        // consulted here.
        filterOptionsFlow.update { filterOptions ->
            filterOptions.copy(
                selectedAccountTypes = filterOptions.selectedAccountTypes.toggle(accountType)
            )
        }
    }

    override fun onSelectAllAccountTypes() {
        // Turns the available list into a set, so duplicates collapse. For example, [A, B, A]
        // becomes {A, B}.
        filterOptionsFlow.update { filterOptions ->
            filterOptions.copy(
                selectedAccountTypes = filterOptions.availableAccountTypes.toSet()
            )
        }
    }

    override fun onDeselectAllAccountTypes() {
        // Has the same effect as onClearAll. Both leave query and availableAccountTypes untouched.
        filterOptionsFlow.update { filterOptions ->
            filterOptions.copy(
                selectedAccountTypes = emptySet()
            )
        }
    }

    /**
     * Toggles the running balance settings on or off.
     * Then updates the view state with the new running balance settings.
     * And passes the new value to the update use case on the IO dispatcher.
     *
     * @param enabled True if running balance should be enabled, false otherwise.
     */
    fun onRunningBalanceToggled(enabled: Boolean) {
        // The settings are read once, before the update. If they are still null, the method
        // returns without touching the view state or calling the use case.
        val institutionLevelAccountSettings = viewState.value.institutionLevelAccountSettings ?: return
        viewState.update { currentViewState ->
            val runningBalanceSetting =
                when (val runningBalanceSetting = institutionLevelAccountSettings.runningBalanceSetting) {
                    is RunningBalanceSetting.Available -> runningBalanceSetting.copy(backendSetting = enabled)
                    // A NotAvailable setting is kept as it is, yet the use case below still runs
                    // with the requested value. For example, with Available(backendSetting =
                    // false) and enabled = true, the state becomes Available(backendSetting =
                    // true).
                    RunningBalanceSetting.NotAvailable -> runningBalanceSetting
                }
            currentViewState.copy(
                institutionLevelAccountSettings = institutionLevelAccountSettings.copy(
                    runningBalanceSetting = runningBalanceSetting
                )
            )
        }
        // The view state is changed before this coroutine starts, so the switch reflects the new
        // value even before the use case returns.
        viewModelScope.launch {
            withContext(dispatchers.io) {
                updateRunningBalanceEnabledUseCase.run(enabled)
            }
        }
    }

    fun onAddExternalAccountClicked() {
        navigation.navigate(
            SettingsDestinations.InstitutionSettings.toExternalTransferAccountSetup,
            ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.Args
        )
    }

    fun onDeleteInstitutionClicked() {
        // The message and both button labels are fixed resources; only the title depends on the
        // institution name.
        viewState.update { currentViewState ->
            val message = StringProvider.stringProviderForResource(
                R.string.delete_institution_confirmation
            )
            // A null settings object or a blank name (for example "  ") selects the no-name title.
            // Otherwise the name is passed as a format argument to the titled resource.
            val title =
                currentViewState.institutionLevelAccountSettings?.takeIf { it.name.isNotBlank() }
                    ?.let {
                        StringProvider.stringProviderForResource(
                            R.string.delete_institution_confirmation_title,
                            it.name
                        )
                    } ?: StringProvider.stringProviderForResource(
                    R.string.delete_institution_confirmation_title_no_name
                )
            currentViewState.copy(
                deleteInstitutionDialog = ConfirmationDialogViewState(
                    title = title,
                    message = message,
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.remove),
                    negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel)
                )
            )
        }
    }

    fun onDeleteInstitutionDialogClicked(button: DialogButton) {
        when (button) {
            DialogButton.POSITIVE -> {
                // Hiding the confirmation dialog and showing progress happen inside the coroutine,
                // before the IO call, so the progress is visible while deletion runs.
                viewModelScope.launch {
                    viewState.update {
                        viewState.value.copy(
                            deleteInstitutionDialog = null,
                            showDeleteInstitutionProgress = true
                        )
                    }
                    // The delete runs on the IO dispatcher. Execution then resumes in
                    // viewModelScope, where the view state and events are set.
                    val result = withContext(dispatchers.io) {
                        institutionDeleteUseCase.execute(institutionId)
                    }
                    // Success only fires the one-shot message; it does not clear
                    // showDeleteInstitutionProgress. Only the Success and Failure results are
                    // handled.
                    if (result == InstitutionDeleteUseCase.InstitutionDeleteResults.Success) {
                        val successStringProvider =
                            viewState.value.institutionLevelAccountSettings?.takeIf { it.name.isNotBlank() }
                                ?.let {
                                    StringProvider.stringProviderForResource(
                                        R.string.institution_delete_success,
                                        it.name
                                    )
                                } ?: StringProvider.stringProviderForResource(
                                R.string.institution_delete_success_no_name
                            )
                        deleteInstitutionSuccessMessage.value = successStringProvider
                    } else if (result == InstitutionDeleteUseCase.InstitutionDeleteResults.Failure) {
                        // Failure swaps progress for an OK-only dialog. That dialog is closed
                        // through onDeleteFailureDialogClicked or onDialogCancelled.
                        viewState.update {
                            viewState.value.copy(
                                deleteInstitutionFailureDialog = ConfirmationDialogViewState(
                                    title = StringProvider.stringProviderForResource(
                                        R.string.oops_something_went_wrong
                                    ),
                                    message = StringProvider.stringProviderForResource(
                                        R.string.please_try_again
                                    ),
                                    positiveButtonText = StringProvider.stringProviderForResource(
                                        R.string.ok
                                    ),
                                    negativeButtonText = null
                                ),
                                showDeleteInstitutionProgress = false
                            )
                        }
                    }
                }
            }

            // NEGATIVE and NEUTRAL both close the confirmation dialog without deleting. Any other
            // button value is ignored.
            DialogButton.NEGATIVE -> viewState.update { currentViewState ->
                currentViewState.copy(
                    deleteInstitutionDialog = null,
                    showDeleteInstitutionProgress = false
                )
            }

            // Resets progress as NEGATIVE does. Progress is only set to true after POSITIVE, so
            // this has an effect only if it was already showing.
            DialogButton.NEUTRAL -> viewState.update { currentViewState ->
                currentViewState.copy(
                    deleteInstitutionDialog = null,
                    showDeleteInstitutionProgress = false
                )
            }

            else -> {}
        }
    }

    fun onDeleteFailureDialogClicked() {
        // Clears only the failure dialog. The confirmation dialog was already cleared when
        // POSITIVE was chosen.
        viewState.update { currentViewState ->
            currentViewState.copy(
                deleteInstitutionFailureDialog = null
            )
        }
    }

    fun onDialogCancelled() {
        // Clears both dialogs at once, because the view may not know which one was dismissed.
        viewState.update { currentViewState ->
            currentViewState.copy(
                deleteInstitutionFailureDialog = null,
                deleteInstitutionDialog = null
            )
        }
    }

    fun onSearchClicked() {
        // Only the toolbar mode changes here. The filters are left as they are until search mode
        // is left through navigateBack.
        toolbarMode.value = InstitutionSettingsToolbarMode.SEARCH
    }

    /**
     * @return true if handled
     */
    fun navigateBack(): Boolean {
        // In search mode, a back press is consumed here: the toolbar returns to normal and the
        // selected account types are cleared. In normal mode it returns false so the caller
        // handles the back press.
        if (toolbarMode.value == InstitutionSettingsToolbarMode.SEARCH) {
            toolbarMode.value = InstitutionSettingsToolbarMode.NORMAL
            // The query set during the search is not cleared by this call.
            onClearAll()
            return true
        }
        return false
    }

    fun navigateUp(): Boolean {
        // Up and back share the same rule: leave search mode first, and report false otherwise.
        return navigateBack()
    }
}
