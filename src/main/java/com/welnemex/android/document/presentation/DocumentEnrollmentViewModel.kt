/*
 * Builds the enrollment form from data gathered once at start: the first non-null institution
 * settings, the first non-null user settings, the current user and the first accounts list.
 * DocumentEnrollmentViewStateUpdates merges these with the optional account id and the entry flag.
 * Every user action is a state transition from that interface, applied to viewState through
 * updateState. Submitting sends the form's accountSettings on the io dispatcher, then raises saved
 * or navigates back; failure shows an error instead.
 */
package com.welnemex.android.document.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.document.model.DocumentsNotificationSettings
import com.welnemex.android.document.usecase.ObserveDocumentSettingsDataUseCase
import com.welnemex.android.document.usecase.ObserveInstitutionDocumentSettingsUseCase
import com.welnemex.android.document.usecase.UpdateAccountDocumentSettingsUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Enrolls the user's accounts in electronic documents (or changes how they get them). The form
 * starts from the stored settings once they, the institution's settings and the accounts are
 * there; saving sends the whole form and raises [saved] in the documents flow (the list follows),
 * else leaves the screen.
 */
class DocumentEnrollmentViewModel(
    accountId: AccountId?,
    private val startedForEnrollment: Boolean,
    private val observeDocumentSettingsDataUseCase: ObserveDocumentSettingsDataUseCase,
    private val observeInstitutionDocumentSettingsUseCase: ObserveInstitutionDocumentSettingsUseCase,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val observeAccountsUseCase: ObserveAccountsUseCase,
    private val updateAccountDocumentSettingsUseCase: UpdateAccountDocumentSettingsUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * An anonymous instance with an empty body, so the interface can have no abstract members;
     * each member used here returns a function from one state holder to the next.
     */
    private val updates = object : DocumentEnrollmentViewStateUpdates {}

    /**
     * Before startup data is merged the holder's Option is None, which makes submit a no-op.
     */
    val viewState = NonNullMutableLiveData(updates.initialState())
    val navigation = NavigationLiveEvent()
    val saved = SingleLiveEvent<Unit>()

    init {
        viewModelScope.launch {
            // filterNotNull().first() suspends until each kind of settings is actually stored, so
            // the form stays unbuilt while either is missing; the accounts flow's first emission
            // is used as it is.
            val startupData = withContext(dispatchers.io) {
                updates.combineStartupData(
                    institutionSettings = observeInstitutionDocumentSettingsUseCase.run().filterNotNull().first(),
                    accountSettings = observeDocumentSettingsDataUseCase.run().filterNotNull().first(),
                    user = requireCurrentUserUseCase.run(),
                    accounts = observeAccountsUseCase.observe().first(),
                    accountId = accountId,
                    startedForEnrollment = startedForEnrollment,
                )
            }
            // Applied back on viewModelScope after withContext returns, replacing the initial
            // state.
            updateState(startupData)
        }
    }

    /**
     * Each handler below only maps one user action to one transition from updates.
     */
    fun onEnrollAllAccountsToggled() = updateState(updates.toggleEnrollAllAccounts())

    fun onAccountToggled(accountId: AccountId) = updateState(updates.toggleAccount(accountId))

    fun onContinueMailedDocumentsToggled() = updateState(updates.toggleContinueMailedDocuments())

    fun onNotificationOptionSelected(option: DocumentsNotificationSettings) = updateState(updates.selectNotificationOption(option))

    fun onDialogDismissed() = updateState(updates.dismissDialog())

    fun onSubmitClicked() {
        // None until startup data is merged, so early taps are ignored.
        val state = viewState.value.viewState.orNull() ?: return
        // Ignores taps while a save is in flight or while the form reports it cannot be submitted.
        if (state.isLoading || !state.submitButtonEnabled) return
        // Progress is shown before launching, so the isLoading check above blocks a second submit.
        updateState(updates.showProgress())
        viewModelScope.launch {
            // The whole form's accountSettings is sent, not only the accounts the user toggled.
            val result = withContext(dispatchers.io) { updateAccountDocumentSettingsUseCase.run(state.accountSettings) }
            when (result) {
                UpdateAccountDocumentSettingsUseCase.Result.Success -> {
                    updateState(updates.hideProgress())
                    // In the enrollment flow the screen observing saved moves on; when opened to
                    // change existing settings, the screen just closes.
                    if (startedForEnrollment) saved.call() else navigation.navigateBack()
                }
                // Failure keeps the user on the form and applies showError.
                UpdateAccountDocumentSettingsUseCase.Result.Failure -> updateState(updates.showError())
            }
        }
    }

    /**
     * Every change goes through applyUpdate on viewState with one of the updates transitions.
     */
    private fun updateState(change: (DocumentEnrollmentViewStateHolder) -> DocumentEnrollmentViewStateHolder) {
        viewState.applyUpdate { change(it) }
    }

    class Factory(
        private val observeDocumentSettingsDataUseCase: ObserveDocumentSettingsDataUseCase,
        private val observeInstitutionDocumentSettingsUseCase: ObserveInstitutionDocumentSettingsUseCase,
        private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
        private val observeAccountsUseCase: ObserveAccountsUseCase,
        private val updateAccountDocumentSettingsUseCase: UpdateAccountDocumentSettingsUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        /**
         * The account id and the entry flag vary per screen; the use cases come from the factory.
         */
        fun create(accountId: AccountId?, startedForEnrollment: Boolean): ViewModelProvider.Factory = viewModelFactory {
            DocumentEnrollmentViewModel(
                accountId,
                startedForEnrollment,
                observeDocumentSettingsDataUseCase,
                observeInstitutionDocumentSettingsUseCase,
                requireCurrentUserUseCase,
                observeAccountsUseCase,
                updateAccountDocumentSettingsUseCase,
                dispatchers,
            )
        }
    }
}
