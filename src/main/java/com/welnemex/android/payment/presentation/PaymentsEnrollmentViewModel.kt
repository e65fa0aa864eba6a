/*
 * Runs the bill pay enrollment use case when the user taps enroll and turns its result into view
 * state or one-time events. viewState holds the loading flag and an optional error dialog. The
 * three SingleLiveEvents signal success, a generic failure and the no-eligible-accounts case. The
 * error dialog stays in state until it is clicked or cancelled.
 */
package com.welnemex.android.payment.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.payment.R
import com.welnemex.android.payment.network.PostBillPayEnrollmentResult
import com.welnemex.android.payment.usecase.PostBillPayEnrollmentUseCase
import com.welnemex.android.sync.usecase.SyncUtil
import kotlinx.coroutines.launch

/**
 * Enrolls the user in bill pay. After a successful enrollment a sync starts, so the payees and
 * payments of the new enrollment arrive.
 */
class PaymentsEnrollmentViewModel(
    private val postBillPayEnrollmentUseCase: PostBillPayEnrollmentUseCase,
    private val syncUtil: SyncUtil,
) : ViewModel() {

    val viewState = NonNullMutableLiveData(PaymentsEnrollmentViewState(loading = false, billPayErrorDialog = null))
    val successfulEnrollment = SingleLiveEvent<Unit>()
    val showFailedEnrollment = SingleLiveEvent<Unit>()
    val showNoEligibleAccounts = SingleLiveEvent<Unit>()

    /** A tap while an enrollment is running is ignored. */
    fun enroll() {
        // loading is the guard against overlapping runs; it is set before launching, so a quick
        // second tap returns here.
        if (viewState.value.loading) return
        viewState.update { copy(loading = true) }
        viewModelScope.launch {
            val result = postBillPayEnrollmentUseCase(Unit)
            // Loading is cleared before any result is handled, so the screen leaves its loading
            // state whatever the outcome.
            viewState.update { copy(loading = false) }
            when (result) {
                PostBillPayEnrollmentResult.Success -> {
                    // The sync is requested before the success event is sent.
                    syncUtil.sync()
                    successfulEnrollment.call()
                }
                PostBillPayEnrollmentResult.NoEligibleAccounts -> showNoEligibleAccounts.call()
                is PostBillPayEnrollmentResult.BillPayError -> viewState.update {
                    copy(
                        billPayErrorDialog = ConfirmationDialogViewState(
                            title = R.string.we_re_sorry.asStringProvider(),
                            message = result.userFriendlyMessage.asStringProvider(),
                            positiveButtonText = R.string.ok.asStringProvider(),
                        )
                    )
                }
                PostBillPayEnrollmentResult.Failure -> showFailedEnrollment.call()
            }
        }
    }

    /**
     * Either button and a cancel both just clear the dialog from state.
     */
    fun onDialogClicked(type: DialogButton) = dismissDialog()

    fun onDialogCancelled() = dismissDialog()

    private fun dismissDialog() {
        viewState.update { copy(billPayErrorDialog = null) }
    }

    class Factory(
        private val postBillPayEnrollmentUseCase: PostBillPayEnrollmentUseCase,
        private val syncUtil: SyncUtil,
    ) : ViewModelProvider.Factory by viewModelFactory({
        PaymentsEnrollmentViewModel(postBillPayEnrollmentUseCase, syncUtil)
    })
}
