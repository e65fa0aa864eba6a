package com.welnemex.android.settings.presentation.phone

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.settings.R
import com.welnemex.android.user.model.UserPhoneNumber
import com.welnemex.android.user.network.UpdateUserPhoneResult
import com.welnemex.android.user.usecase.UpdateUserPhoneNumbersUseCase

/**
 * Edits the signed-in user's phone numbers, each under its label. A change the institution has to
 * review ends as pending; one that needs a high-risk check is sent again once the check passes.
 */
class EditPhoneViewModel(
    labelsToPhoneNumbers: List<Pair<String, String>>,
    private val updateUserPhoneNumbersUseCase: UpdateUserPhoneNumbersUseCase,
) : ViewModel() {

    val viewState = NonNullMutableLiveData(EditPhoneViewState(labelsToPhoneNumbers, labelsToPhoneNumbers))

    /** The numbers were changed; true when the institution still has to approve them. */
    val phoneNumbersSaved = SingleLiveEvent<Boolean>()
    val needsHighRiskAuth = SingleLiveEvent<Unit>()

    fun onPhoneNumberChanged(index: Int, phoneNumber: String) {
        viewState.update {
            it.copy(phoneNumbers = it.phoneNumbers.mapIndexed { i, pair -> if (i == index) pair.first to phoneNumber else pair })
        }
    }

    fun onSaveClicked() {
        if (!viewState.value.isSaveEnabled) return
        val phoneNumbers = viewState.value.phoneNumbers.map { (label, number) -> UserPhoneNumber(label, number.trim()) }
        viewState.update { it.copy(saving = true) }
        updateUserPhoneNumbersUseCase.execute(phoneNumbers) { result ->
            viewState.update { it.copy(saving = false) }
            when (result) {
                UpdateUserPhoneResult.Success -> phoneNumbersSaved.value = false
                UpdateUserPhoneResult.PendingSuccess -> phoneNumbersSaved.value = true
                UpdateUserPhoneResult.NeedsHighRiskAuth -> needsHighRiskAuth.call()
                UpdateUserPhoneResult.MaintenanceModeFailure -> showError(R.string.change_unavailable_during_maintenance)
                UpdateUserPhoneResult.GenericFailure -> showError(R.string.oops_something_went_wrong)
            }
        }
    }

    /** The high-risk check passed: the change is sent again. */
    fun onHighRiskAuthorized() = onSaveClicked()

    fun onDialogDismissed() {
        viewState.update { it.copy(dialog = null) }
    }

    private fun showError(message: Int) {
        viewState.update {
            it.copy(dialog = ConfirmationDialogViewState(message = message.asStringProvider(), positiveButtonText = R.string.ok.asStringProvider()))
        }
    }

    override fun onCleared() {
        super.onCleared()
        updateUserPhoneNumbersUseCase.clear()
    }
}
