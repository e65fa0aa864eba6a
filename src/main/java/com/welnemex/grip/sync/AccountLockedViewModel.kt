/*
 * Drives the account-locked dialog from a single view state holding the institution's phone
 * number, its recovery flag and the dialog being shown. One-shot events are emitted to sign out or
 * to call the institution. The init block keeps the phone number and recovery flag in step with
 * the primary institution. onAccountLocked and onAccountDormant choose which dialog type to show.
 * The screen reports the pressed button to onDialogClicked, which closes the dialog and maps the
 * dialog type and button to an event. Factory scopes the instance to an activity, so fragments of
 * that activity share one instance.
 */
package com.welnemex.grip.sync

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.GripApplication

class AccountLockedViewModel(
    application: GripApplication,
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    dispatchers: DispatcherProvider
) : AndroidViewModel(application) {

    /**
     * Starts with no dialog and hasAccountRecovery false, so a lock reported before the
     * institution arrives gets the call dialog.
     */
    val viewState = NonNullMutableLiveData(
        AccountLockedViewState(
            null,
            null,
            false,
            null,
            null
        )
    )

    /**
     * Carries the number to dial, and is only set from the call dialog's positive button.
     */
    val callInstitution = SingleLiveEvent<String>()
    /**
     * RecoveryRequested comes only from the reset dialog's positive button, and AccountLocked from
     * either dialog's negative button.
     */
    val signOut = SingleLiveEvent<SignOutReason>()

    init {
        // Copies only the two institution fields, leaving any open dialog as it is.
        observePrimaryInstitutionUseCase.observe()
            .observeWithViewModel(this, dispatchers) { institution ->
                viewState.applyUpdate { state ->
                    state.copy(
                        institutionPhoneNumber = institution.phoneNumber,
                        hasAccountRecovery = institution.hasAccountRecovery
                    )
                }
            }
    }

    fun onDialogClicked(type: DialogButton) {
        // Read before dismissDialog clears it, because reading it afterwards would always give
        // null and reach the else branch.
        val currentType = viewState.value.dialogType
        dismissDialog()
        // For example, the CALL dialog with POSITIVE posts the stored phone number, while NEGATIVE
        // in either dialog signs out with AccountLocked. Any other button, or a click with no
        // dialog open, only closes the dialog.
        when (currentType) {
            AccountLockedDialogType.ACCOUNT_LOCKED_ACTION_RESET -> {
                when (type) {
                    DialogButton.POSITIVE -> signOut.value = SignOutReason.RecoveryRequested
                    DialogButton.NEGATIVE -> signOut.value = SignOutReason.AccountLocked
                    else -> Unit // Don't do anything
                }
            }
            AccountLockedDialogType.ACCOUNT_LOCKED_ACTION_CALL -> {
                when (type) {
                    DialogButton.POSITIVE -> callInstitution.value =
                        viewState.value.institutionPhoneNumber!!
                    DialogButton.NEGATIVE -> signOut.value = SignOutReason.AccountLocked
                    else -> Unit // Don't do anything
                }
            }
            else -> Unit // Don't do anything
        }
    }

    fun onAccountLocked() {
        // With recovery the user is offered a reset; without it, only a call.
        if (viewState.value.hasAccountRecovery) {
            showAccountLockedError()
        } else {
            showAccountLockedErrorWithCall()
        }
    }

    /**
     * Dormant accounts always get the call dialog, whatever hasAccountRecovery holds.
     */
    fun onAccountDormant() = showAccountLockedErrorWithCall()

    private fun showAccountLockedError() {
        viewState.applyUpdate { it.copy(dialogType = AccountLockedDialogType.ACCOUNT_LOCKED_ACTION_RESET) }
    }

    private fun showAccountLockedErrorWithCall() {
        viewState.applyUpdate { it.copy(dialogType = AccountLockedDialogType.ACCOUNT_LOCKED_ACTION_CALL) }
    }

    private fun dismissDialog() {
        viewState.applyUpdate { it.copy(dialogType = null) }
    }

    class Factory(
        private val application: GripApplication,
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val dispatchers: DispatcherProvider
    ) {

        /**
         * ViewModelProvider returns the activity's existing instance if there is one, so this
         * lambda runs once per activity scope.
         */
        fun create(activity: FragmentActivity): AccountLockedViewModel {
            val providerFactory = viewModelFactory {
                AccountLockedViewModel(
                    application,
                    observePrimaryInstitutionUseCase,
                    dispatchers
                )
            }
            return ViewModelProvider(activity, providerFactory).get(AccountLockedViewModel::class.java)
        }
    }
}
