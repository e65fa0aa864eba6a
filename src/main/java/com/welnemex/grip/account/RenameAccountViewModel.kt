/*
 * Holds the rename screen's state in viewState and sends navigateBack and renameSuccessful as
 * one-shot events. Typing goes through onAccountNameUpdated, which sets the error and the save
 * flag. onSaveClicked runs the rename on dispatchers.io with isSaving set, and leave reads that
 * same flag. The dialog field is cleared by the two dialog handlers.
 */
package com.welnemex.grip.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.RenameAccountError
import com.welnemex.android.account.usecase.RenameAccountUseCase
import com.welnemex.android.appreview.AppEvent
import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Renames an account. A blank name can't be saved; while saving, back and up wait for the result.
 * A rename counts towards asking for an app review.
 */
class RenameAccountViewModel(
    private val renameAccountUseCase: RenameAccountUseCase,
    private val dispatchers: DispatcherProvider,
    private val appEventManager: AppEventManager,
) : ViewModel() {

    val viewState = NonNullMutableLiveData(
        RenameAccountViewState(newAccountName = null, error = null, saveEnabled = false, isSaving = false, dialog = null)
    )
    val navigateBack = SingleLiveEvent<Unit>()
    val renameSuccessful = SingleLiveEvent<Unit>()

    fun onAccountNameUpdated(name: String) {
        viewState.update {
            it.copy(
                newAccountName = name,
                error = R.string.account_name_required.asStringProvider().takeIf { name.isBlank() },
                saveEnabled = name.isNotBlank(),
            )
        }
    }

    fun onSaveClicked(accountId: AccountId, name: String) {
        // The name is checked again because it is passed in, not read from the state; the isSaving
        // check drops repeat taps during a save.
        if (viewState.value.isSaving || name.isBlank()) return
        viewState.update { it.copy(isSaving = true) }
        viewModelScope.launch {
            // Surrounding spaces are dropped before saving, so " Bills " is sent as "Bills".
            val result = withContext(dispatchers.io) { renameAccountUseCase.run(accountId, name.trim()) }
            when (result) {
                is Either.Right -> {
                    viewState.update { it.copy(isSaving = false) }
                    // The review counter grows only on a successful rename, after isSaving is
                    // cleared.
                    appEventManager.incrementEventCount(AppEvent.SUCCESSFUL_ACCOUNT_RENAME)
                    renameSuccessful.call()
                }
                is Either.Left -> viewState.update {
                    it.copy(
                        isSaving = false,
                        dialog = ConfirmationDialogViewState(
                            message = when (result.value) {
                                RenameAccountError.MemoMode -> R.string.account_rename_memo_mode
                                RenameAccountError.Generic -> R.string.oops_something_went_wrong_please_try_again_later
                            }.asStringProvider(),
                            positiveButtonText = R.string.ok.asStringProvider(),
                        ),
                    )
                }
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onDialogErrorClicked(type: DialogButton) {
        viewState.update { it.copy(dialog = null) }
    }

    fun onDialogErrorCancelled() {
        viewState.update { it.copy(dialog = null) }
    }

    fun onBackPressed() = leave()

    fun onUpPressed() = leave()

    private fun leave() {
        // Nothing queues the request: a back press during a save is dropped and must be repeated.
        if (!viewState.value.isSaving) {
            navigateBack.call()
        }
    }

    class Factory(
        private val renameAccountUseCase: RenameAccountUseCase,
        private val dispatchers: DispatcherProvider,
        private val appEventManager: AppEventManager,
    ) {
        /**
         * Each create gives a new ViewModelProvider.Factory; every view model it builds shares the
         * three dependencies held here.
         */
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            RenameAccountViewModel(renameAccountUseCase, dispatchers, appEventManager)
        }
    }
}
