/*
 * Builds the review's state once, from flow storage and the amount step's result, and keeps the
 * note. On send it calls requestMoney on the io dispatcher with the user id, amount, contact
 * token, requestor token and note. A null id counts as failure and shows a generic error dialog
 * that can resend. A non-null id is stored, and the flow moves to the confirmation.
 */
package com.welnemex.zelle.ui.requestmoney.reviewandsend

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.RequestMoneyFlow
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.request.network.ZelleRequestsService
import com.welnemex.zelle.ui.common.dialog.genericError
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import com.welnemex.zelle.ui.requestmoney.RequestMoneyFlowStorage
import com.welnemex.zelle.ui.requestmoney.enteramount.EnterAmountStepResult
import com.welnemex.zelle.ui.requestmoney.enteramount.Step
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Shows the request the flow gathered and sends it; its id goes to the flow's storage for the confirmation. */
internal class ReviewAndSendViewModel(
    private val dispatchers: DispatcherProvider,
    private val storage: RequestMoneyFlowStorage,
    step: Step<EnterAmountStepResult>,
    private val userIdStorage: UserIdStorage,
    private val requestsService: ZelleRequestsService,
    val navigation: NavigationLiveEvent,
) : BaseViewModel<ReviewAndSendModelState, ReviewAndSendViewState>(),
    ViewStateConfirmationDialogFragment.Callbacks {

    override val modelState = NonNullMutableLiveData(
        storage.currentState.let {
            // A snapshot taken at creation; later changes to flow storage don't reach this state.
            ReviewAndSendModelState(false, it.contact, step.result?.requestorToken, it.amount, null, null, null)
        }
    )

    /** The note the review's field holds goes with the request; an empty field sends none. */
    fun onNoteChanged(note: String) {
        updateModelState { it.copy(note = note.ifEmpty { null }) }
    }

    fun onSendClicked() {
        // The state is read at the click, so the request carries the note and values as they were
        // then.
        val state = modelState.value
        updateModelState { it.copy(isSending = true) }
        viewModelScope.launch {
            // Only the network call runs on io; the state updates and navigation after it run in
            // viewModelScope's context.
            val id = withContext(dispatchers.io) {
                // If amount, contact or token is null, requireNotNull throws
                // IllegalArgumentException, and it leaves the coroutine as an exception instead of
                // showing the error dialog.
                requestsService.requestMoney(
                    userIdStorage.getUserId(),
                    requireNotNull(state.amount),
                    requireNotNull(state.selectedContact).token,
                    requireNotNull(state.requestorToken).token,
                    state.note,
                )
            }
            // Either way isSending goes back to false; the dialog is set only for a null id.
            updateModelState { it.copy(isSending = false, sendRequestDialog = Dialog(genericError()).takeIf { id == null }) }
            if (id != null) {
                // The id is stored before navigating, so it is in storage when the confirmation
                // step starts.
                storage.updateConfirmationId(id)
                navigation.navigate(RequestMoneyFlow.ReviewAndSend.toConfirmation, EmptyArgs)
            }
        }
    }

    /** Try again sends once more; cancel stays on the review. */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        updateModelState { it.copy(sendRequestDialog = null) }
        // The retry rereads the current state, including any note edited since. Other buttons and
        // cancellation only close the dialog and stay on the review.
        if (type == DialogButton.POSITIVE) onSendClicked()
    }

    override fun onDialogCancelled(tag: String?) {
        updateModelState { it.copy(sendRequestDialog = null) }
    }
}
