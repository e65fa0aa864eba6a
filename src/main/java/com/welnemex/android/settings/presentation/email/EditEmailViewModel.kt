/*
 * Loads the current user's email on the IO dispatcher, lets the user edit it, and on save sends
 * the trimmed address to the update use case. Each result becomes an emailSaved event, a high-risk
 * request or an error dialog. The saving flag disables Save while a request runs. After the
 * high-risk check passes, onHighRiskAuthorized repeats the save with whatever the field holds
 * then.
 */
package com.welnemex.android.settings.presentation.email

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.settings.R
import com.welnemex.android.user.network.UpdateUserEmailResult
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.user.usecase.UpdateUserEmailUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Edits the signed-in user's email address. A change the institution has to review ends as
 * pending; one that needs a high-risk check is sent again once the check passes.
 */
class EditEmailViewModel(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val updateUserEmailUseCase: UpdateUserEmailUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts empty, and savedEmail stays empty until the load finishes.
     */
    val viewState = NonNullMutableLiveData(EditEmailViewState())

    /** The email was changed; true when the institution still has to approve it. */
    val emailSaved = SingleLiveEvent<Boolean>()
    val needsHighRiskAuth = SingleLiveEvent<Unit>()

    init {
        viewModelScope.launch {
            // A user with no email gives an empty string here.
            val email = withContext(dispatchers.io) { requireCurrentUserUseCase.run() }.email.orEmpty()
            // Keeps any text typed before the load finished, because the loaded email fills the
            // field only while it is still empty. savedEmail always takes the loaded value, so
            // Save stays disabled until the text differs from it.
            viewState.update { it.copy(email = if (it.email.isEmpty()) email else it.email, savedEmail = email) }
        }
    }

    fun onEmailChanged(email: String) {
        viewState.update { it.copy(email = email) }
    }

    fun onSaveClicked() {
        // Also blocks repeat clicks, because saving makes isSaveEnabled false.
        if (!viewState.value.isSaveEnabled) return
        viewState.update { it.copy(saving = true) }
        updateUserEmailUseCase.execute(viewState.value.email.trim()) { result ->
            viewState.update { it.copy(saving = false) }
            when (result) {
                // false means the change took effect now; PendingSuccess sends true because the
                // institution still has to approve it.
                UpdateUserEmailResult.Success -> emailSaved.value = false
                UpdateUserEmailResult.PendingSuccess -> emailSaved.value = true
                UpdateUserEmailResult.NeedsHighRiskAuth -> needsHighRiskAuth.call()
                UpdateUserEmailResult.MaintenanceModeFailure -> showError(R.string.change_unavailable_during_maintenance)
                UpdateUserEmailResult.GenericFailure -> showError(R.string.oops_something_went_wrong)
            }
        }
    }

    /** The high-risk check passed: the change is sent again. */
    fun onHighRiskAuthorized() = onSaveClicked()

    fun onDialogDismissed() {
        viewState.update { it.copy(dialog = null) }
    }

    /**
     * The dialog stays in the state until onDialogDismissed clears it.
     */
    private fun showError(message: Int) {
        viewState.update {
            it.copy(dialog = ConfirmationDialogViewState(message = message.asStringProvider(), positiveButtonText = R.string.ok.asStringProvider()))
        }
    }

    override fun onCleared() {
        super.onCleared()
        updateUserEmailUseCase.clear()
    }
}
