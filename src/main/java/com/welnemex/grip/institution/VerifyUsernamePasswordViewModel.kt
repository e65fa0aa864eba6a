/*
 * Three entry points are called by the activity in turn. onDeleteInstitutionClicked puts up the
 * confirmation. onDeleteInstitutionDialogClicked either starts deleteInstitution or reopens
 * verification, and onDeleteFailureDialogClicked closes a failure. pendingDetail ties these steps
 * together and is cleared whenever the flow ends, after which confirmation clicks return early.
 * Lasting screen state lives in viewState and is replaced by copy, so untouched fields keep their
 * values; the reopen request and the success message go out through the two event fields. The
 * delete and the dismissal run on the io dispatcher, and their results are applied back in
 * viewModelScope.
 */
package com.welnemex.grip.institution

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase
import com.welnemex.android.task.model.VerifyUsernamePasswordDetail
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.verification.usecase.DismissUsernamePasswordVerificationUseCase
import com.welnemex.grip.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * What the activity shows while an institution whose credentials could not be verified is being
 * removed: the confirmation, the progress and the failure dialog.
 */
data class VerifyUsernamePasswordViewState(
    val showProgressBar: Boolean = false,
    val deleteInstitutionDialog: ConfirmationDialogViewState? = null,
    val deleteInstitutionFailureDialog: ConfirmationDialogViewState? = null,
)

/**
 * Removing an institution from the username/password verification dialog. The user confirms the
 * removal first; cancelling the confirmation or acknowledging a failure brings the verification
 * dialog back for the same task. After a removal the pending verification of that task is
 * dismissed and a success message is shown.
 */
class VerifyUsernamePasswordViewModel(
    private val dispatchers: DispatcherProvider,
    private val institutionDeleteUseCase: InstitutionDeleteUseCase,
    private val dismissUsernamePasswordVerificationUseCase: DismissUsernamePasswordVerificationUseCase,
) : ViewModel() {

    /**
     * Never holds null, so the methods below copy _viewState.value directly without a null check.
     */
    private val _viewState = NonNullMutableLiveData(VerifyUsernamePasswordViewState())
    val viewState: LiveData<VerifyUsernamePasswordViewState> = _viewState

    /**
     * Carries the detail whose verification dialog the activity should open again.
     */
    val launchVerifyUsernamePasswordDialog = SingleLiveEvent<VerifyUsernamePasswordDetail?>()

    /**
     * Carries the text to show once an institution has been removed.
     */
    val showInstitutionSuccessMessage = SingleLiveEvent<StringProvider?>()

    /** The institution the confirmation or failure dialog is about. */
    private var pendingDetail: VerifyUsernamePasswordDetail? = null

    /**
     * A second call before the first is answered replaces pendingDetail, so the confirmation acts
     * on the latest detail. An empty or all-space name selects the title without a name.
     */
    fun onDeleteInstitutionClicked(detail: VerifyUsernamePasswordDetail) {
        pendingDetail = detail
        _viewState.value = _viewState.value.copy(
            deleteInstitutionDialog = ConfirmationDialogViewState(
                title = if (detail.institutionName.isNotBlank()) {
                    StringProvider.stringProviderForResource(R.string.delete_institution_confirmation_title, detail.institutionName)
                } else {
                    StringProvider.stringProviderForResource(R.string.delete_institution_confirmation_title_no_name)
                },
                message = StringProvider.stringProviderForResource(R.string.delete_institution_confirmation),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.remove),
                negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel),
            ),
        )
    }

    /**
     * Returns before touching the state if no removal is pending, so a click arriving after the
     * flow has ended changes nothing. Otherwise the confirmation is hidden whichever button was
     * pressed.
     */
    fun onDeleteInstitutionDialogClicked(type: DialogButton) {
        val detail = pendingDetail ?: return
        _viewState.value = _viewState.value.copy(deleteInstitutionDialog = null)
        when (type) {
            // pendingDetail stays set while the delete runs, so a failure dialog can still reopen
            // verification for this task.
            DialogButton.POSITIVE -> deleteInstitution(detail)
            // Keeping the institution means its credentials still need verifying.
            else -> {
                pendingDetail = null
                launchVerifyUsernamePasswordDialog.value = detail
            }
        }
    }

    /**
     * Reads and clears pendingDetail in one step. With nothing pending it only hides the failure
     * dialog and reopens nothing.
     */
    fun onDeleteFailureDialogClicked() {
        val detail = pendingDetail
        pendingDetail = null
        _viewState.value = _viewState.value.copy(deleteInstitutionFailureDialog = null)
        detail?.let { launchVerifyUsernamePasswordDialog.value = it }
    }

    private fun deleteInstitution(detail: VerifyUsernamePasswordDetail) {
        // The progress bar goes up before the coroutine starts, so it shows while the delete runs
        // off the main thread.
        _viewState.value = _viewState.value.copy(showProgressBar = true)
        viewModelScope.launch {
            val deleted = withContext(dispatchers.io) {
                // Any exception from the delete use case becomes false here, which leads to the
                // failure dialog instead of a crash.
                runCatching { institutionDeleteUseCase(detail.institutionId) }.isSuccess
            }
            if (deleted) {
                // The task's verification is dismissed only after its institution was deleted, and
                // before the success message is emitted.
                withContext(dispatchers.io) {
                    dismissUsernamePasswordVerificationUseCase.run(detail.taskId)
                }
                pendingDetail = null
                // Only showProgressBar changes here: the confirmation was already cleared and no
                // failure dialog is set on this path.
                _viewState.value = _viewState.value.copy(showProgressBar = false)
                showInstitutionSuccessMessage.value =
                    StringProvider.stringProviderForResource(R.string.institution_removed, detail.institutionName)
            } else {
                // Progress and failure dialog change in one copy, so observers never see the bar
                // hidden without the dialog. pendingDetail is left set for
                // onDeleteFailureDialogClicked.
                _viewState.value = _viewState.value.copy(
                    showProgressBar = false,
                    deleteInstitutionFailureDialog = ConfirmationDialogViewState(
                        message = StringProvider.stringProviderForResource(R.string.failed_to_remove),
                        positiveButtonText = StringProvider.stringProviderForResource(R.string.ok),
                    ),
                )
            }
        }
    }

    /**
     * Holds the injected dependencies. create() wraps construction in a ViewModelProvider.Factory,
     * so each ViewModel is made by the provider that owns it.
     */
    class Factory(
        private val dispatcherProvider: DispatcherProvider,
        private val institutionDeleteUseCase: InstitutionDeleteUseCase,
        private val dismissUsernamePasswordVerificationUseCase: DismissUsernamePasswordVerificationUseCase,
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            VerifyUsernamePasswordViewModel(
                dispatcherProvider,
                institutionDeleteUseCase,
                dismissUsernamePasswordVerificationUseCase,
            )
        }
    }
}
