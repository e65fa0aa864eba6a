/*
 * Holds the state of a screen for editing an ACH batch and turns each user event into a new
 * immutable copy of that state in viewState. Entitlements come from a stream started in init,
 * while the company list and a chosen company's available SEC codes load on the io dispatcher and
 * are written back on success or failure. A single bottomSheet value says which sheet is open.
 * Text sheets edit a draft field that reaches the real field only on save. Back navigation closes
 * an open sheet first, otherwise asks for exit confirmation, and only a confirmed exit emits a
 * navigation event.
 */
package com.welnemex.android.ach.presentation.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.ach.model.AchCompany
import com.welnemex.android.ach.model.AchEntitlements
import com.welnemex.android.ach.model.AchSecCode
import com.welnemex.android.ach.usecase.GetAchCompaniesUseCase
import com.welnemex.android.ach.usecase.GetAchCompanyAvailableSecCodesUseCase
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterNotNull

/**
 * The entitlements use case is not kept as a property; it is only used once, in init, to start
 * observing.
 */
class EditAchBatchViewModel(
        observeAchEntitlementsUseCase: ObserveAchEntitlementsUseCase,
        private val getAchCompaniesUseCase: GetAchCompaniesUseCase,
        private val getAchCompanyAvailableSecCodesUseCase: GetAchCompanyAvailableSecCodesUseCase,
        private val dispatchers: DispatcherProvider
) : ViewModel() {

    val navigation = NavigationLiveEvent()
    /**
     * Starts from the initial state and is never null; every handler below replaces it by copying
     * the current state with a few fields changed.
     */
    val viewState = NonNullMutableLiveData(EditAchBatchViewState.initialState())

    init {
        // Null emissions are dropped, so entitlements are written only once a value exists. Each
        // value's createBatchEntitlements is cast to the create/edit variant before it is stored.
        observeAchEntitlementsUseCase.observe()
                .filterNotNull()
                .observeWithViewModel(this, dispatchers) { ach ->
                    viewState.applyUpdate {
                        copy(
                                entitlements = ach.createBatchEntitlements as AchEntitlements.CreateEditBatchEntitlements
                        )
                    }
                }
    }

    fun onBatchNameChanged(newBatchName: String) {
        viewState.applyUpdate {
            // Keeps at most the first 20 characters, so a 25-character paste is stored as its
            // first 20.
            copy(batchName = newBatchName.take(20))
        }
    }

    fun onBottomSheetHidden() {
        viewState.applyUpdate {
            copy(
                    bottomSheet = null
            )
        }
    }

    fun onCompanyNameClicked() {
        val currentCompanySelectionState = viewState.value.companySelectionSheetState
        // Loads only when no list is cached and no load is running. Reopening the sheet reuses the
        // list, and repeated taps do not start duplicate requests. After a failure the list is
        // still null and progress is off, so the next tap retries.
        if (currentCompanySelectionState.companies == null && !currentCompanySelectionState.showProgress) {
            loadCompanies()
        }
        // The sheet opens either way, so it can show the cached list, the progress or the error.
        viewState.applyUpdate {
            copy(
                    bottomSheet = EditAchBatchBottomSheet.CompanySelection
            )
        }
    }

    fun loadCompanies() {
        // Clears any earlier error and turns on progress before the request starts, so the sheet
        // never shows both at once.
        viewState.applyUpdate {
            copy(
                    companySelectionSheetState = companySelectionSheetState.copy(
                            showError = false,
                            showProgress = true
                    )
            )
        }
        viewModelScope.launch {
            // The use case runs on the io dispatcher, and the result is handled back in the
            // coroutine launched on viewModelScope.
            when (val result = withContext(dispatchers.io) { getAchCompaniesUseCase.run() }) {
                GetAchCompaniesUseCase.Result.Failure -> {
                    // Failure leaves any existing companies field untouched and only swaps
                    // progress for the error flag.
                    viewState.applyUpdate {
                        copy(
                                companySelectionSheetState = companySelectionSheetState.copy(
                                        showError = true,
                                        showProgress = false
                                )
                        )
                    }
                }
                is GetAchCompaniesUseCase.Result.Success -> {
                    viewState.applyUpdate {
                        copy(
                                companySelectionSheetState = companySelectionSheetState.copy(
                                        companies = result.companies,
                                        showProgress = false
                                )
                        )
                    }
                }
            }
        }
    }

    fun onCompanySelected(selectedCompany: AchCompany) {
        // The sheet closes at once, and a separate progress flag covers the SEC-code request while
        // the old company fields stay visible.
        viewState.applyUpdate {
            copy(
                    showAvailableSecCodesProgress = true,
                    bottomSheet = null
            )
        }
        viewModelScope.launch {
            when (val result = withContext(dispatchers.io) { getAchCompanyAvailableSecCodesUseCase.run(selectedCompany.companyDetailsId) }) {
                GetAchCompanyAvailableSecCodesUseCase.Result.Failure -> {
                    // On failure none of the company fields change; only the failure dialog is
                    // raised.
                    viewState.applyUpdate {
                        copy(
                                showAvailableSecCodesProgress = false,
                                showCompanyFailedToLoadDialog = true
                        )
                    }
                }
                is GetAchCompanyAvailableSecCodesUseCase.Result.Success -> {
                    viewState.applyUpdate {
                        copy(
                                showAvailableSecCodesProgress = false,
                                companyId = selectedCompany.achCompanyId,
                                companyName = selectedCompany.achCompanyName,
                                secCode = if (selectedCompany.secCode != null && result.availableSecCodes.contains(selectedCompany.secCode)) {
                                    selectedCompany.secCode
                                } else {
                                    null
                                },
                                availableSecCodes = result.availableSecCodes,
                                companySelectionSheetState = companySelectionSheetState.copy(
                                        selectedCompanyDetailsId = selectedCompany.companyDetailsId
                                ),
                                entryDescription = selectedCompany.entryDescription,
                                discretionaryData = selectedCompany.discretionaryData
                        )
                    }
                }
            }
        }
    }

    fun onCompanyFailedToLoadDialogCancelled() {
        viewState.applyUpdate {
            copy(showCompanyFailedToLoadDialog = false)
        }
    }

    fun onCompanyIdClicked() {
        viewState.applyUpdate {
            copy(
                    bottomSheet = EditAchBatchBottomSheet.CompanyIdEditing,
                    companyIdEditingSheetState = companyIdEditingSheetState.copy(
                            editedCompanyId = companyId.orEmpty()
                    )
            )
        }
    }

    fun onCompanyIdChanged(newCompanyId: String) {
        viewState.applyUpdate {
            copy(
                    companyIdEditingSheetState = companyIdEditingSheetState.copy(
                            editedCompanyId = newCompanyId.take(15)
                    )
            )
        }
    }

    fun onEditedCompanyIdSaved() {
        viewState.applyUpdate {
            copy(
                    companyId = companyIdEditingSheetState.editedCompanyId.ifBlank { null },
                    bottomSheet = null
            )
        }
    }

    fun onSecCodeClicked() {
        viewState.applyUpdate {
            copy(
                    bottomSheet = EditAchBatchBottomSheet.SecCodeSelection
            )
        }
    }

    /**
     * Sets the code directly without checking it against availableSecCodes; the selection sheet
     * supplies the choices.
     */
    fun onSecCodeChanged(newSecCode: AchSecCode) {
        viewState.applyUpdate {
            copy(
                    secCode = newSecCode,
                    bottomSheet = null
            )
        }
    }

    fun onEntryDescriptionClicked() {
        viewState.applyUpdate {
            copy(
                    bottomSheet = EditAchBatchBottomSheet.EntryDescriptionEditing,
                    entryDescriptionEditingSheetState = entryDescriptionEditingSheetState.copy(
                            editedEntryDescription = entryDescription.orEmpty()
                    )
            )
        }

    }

    fun onEntryDescriptionChanged(newEntryDescription: String) {
        viewState.applyUpdate {
            copy(
                    entryDescriptionEditingSheetState = entryDescriptionEditingSheetState.copy(
                            editedEntryDescription = newEntryDescription.take(10)
                    )
            )
        }
    }

    fun onEditedEntryDescriptionSaved() {
        viewState.applyUpdate {
            copy(
                    entryDescription = entryDescriptionEditingSheetState.editedEntryDescription.ifBlank { null },
                    bottomSheet = null
            )
        }
    }

    fun onDiscretionaryDataClicked() {
        viewState.applyUpdate {
            copy(
                    bottomSheet = EditAchBatchBottomSheet.DiscretionaryDataEditing,
                    discretionaryDataEditingSheetState = discretionaryDataEditingSheetState
                            .copy(
                                    editedDiscretionaryData = discretionaryData.orEmpty()
                            )
            )
        }

    }

    fun onDiscretionaryDataChanged(newDiscretionaryData: String) {
        viewState.applyUpdate {
            copy(
                    discretionaryDataEditingSheetState = discretionaryDataEditingSheetState.copy(
                            editedDiscretionaryData = newDiscretionaryData.take(10)
                    )
            )
        }
    }

    fun onEditedDiscretionaryDataSaved() {
        viewState.applyUpdate {
            copy(
                    discretionaryData = discretionaryDataEditingSheetState.editedDiscretionaryData.ifBlank { null },
                    bottomSheet = null
            )
        }
    }

    /**
     * Both branches return true, so the back event is always consumed. An open sheet is closed
     * first, and only without one does the exit confirmation appear.
     */
    fun onNavigateBack(): Boolean =
            if (viewState.value.bottomSheet != null) {
                viewState.applyUpdate {
                    copy(
                            bottomSheet = null
                    )
                }
                true
            } else {
                onNavigateUp()
            }

    fun onNavigateUp(): Boolean {
        // Does not navigate; leaving is deferred until the user confirms in the dialog.
        viewState.applyUpdate {
            copy(
                    showExitConfirmationDialog = true
            )
        }
        return true
    }

    fun onExitConfirmationDialogCancelled() {
        viewState.applyUpdate {
            copy(
                    showExitConfirmationDialog = false
            )
        }
    }

    fun onExitConfirmationDialogYesClicked() {
        // The dialog flag is cleared before the navigation event, so the dialog is not shown again
        // if the state is rendered once more.
        viewState.applyUpdate {
            copy(
                    showExitConfirmationDialog = false
            )
        }
        navigation.navigateBack()
    }

    fun onSubmitButtonClicked() {
    }
}
