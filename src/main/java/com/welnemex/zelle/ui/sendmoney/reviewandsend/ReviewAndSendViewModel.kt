/*
 * Holds the review step's state, filled once from the send-money flow's storage with its contact,
 * amount and note. Note edits are written back to that storage. Sending runs SendPaymentUseCase on
 * the IO dispatcher. A success navigates to the confirmation; any other result shows a generic
 * error dialog whose positive button sends again.
 */
package com.welnemex.zelle.ui.sendmoney.reviewandsend

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.SendMoneyFlow
import com.welnemex.zelle.core.payment.network.SendPaymentResult
import com.welnemex.zelle.core.sendmoney.domain.SendPaymentUseCase
import com.welnemex.zelle.ui.common.dialog.genericError
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import com.welnemex.zelle.ui.sendmoney.SendMoneyState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Shows the payment the flow gathered and sends it. */
internal class ReviewAndSendViewModel(
    private val dispatchers: DispatcherProvider,
    private val state: SendMoneyState,
    private val sendPaymentUseCase: SendPaymentUseCase,
    val navigation: NavigationLiveEvent,
) : BaseViewModel<ReviewAndSendModelState, ReviewAndSendViewState>(),
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Read once when the view model is created; later changes to the storage reach this state only
     * through onNoteChanged.
     */
    override val modelState = NonNullMutableLiveData(
        state.storage.currentState.let {
            ReviewAndSendModelState(
                isSending = false,
                selectedContact = it.contact,
                amount = it.amount,
                note = it.note,
                noteError = null,
                sendPaymentDialog = null,
            )
        }
    )

    /** The note the review's field holds goes with the payment; an empty field sends none. */
    fun onNoteChanged(note: String) {
        // An empty string becomes null, so clearing the field to "" stores no note rather than an
        // empty one.
        state.storage.updateNote(note.ifEmpty { null })
        // The note is copied back from storage rather than from the argument, so the model state
        // and the storage hold the same value.
        updateModelState { it.copy(note = state.storage.currentState.note) }
    }

    fun onSendClicked() {
        // isSending is set before the coroutine starts, so the state shows the send as under way
        // at once.
        updateModelState { it.copy(isSending = true) }
        viewModelScope.launch {
            // The use case runs on dispatchers.io, and the result comes back to viewModelScope's
            // context for the state updates.
            val result = withContext(dispatchers.io) { sendPaymentUseCase.run(Unit) }
            updateModelState {
                // Any result other than Success raises the dialog; a Success sets it to null.
                it.copy(isSending = false, sendPaymentDialog = Dialog(genericError()).takeIf { result !is SendPaymentResult.Success })
            }
            // Navigation follows the state update, so isSending is already false when the
            // confirmation opens.
            if (result is SendPaymentResult.Success) {
                navigation.navigate(SendMoneyFlow.ReviewAndSend.toConfirmation, EmptyArgs)
            }
        }
    }

    /** Try again sends once more; cancel stays on the review. */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        updateModelState { it.copy(sendPaymentDialog = null) }
        // Only POSITIVE sends again; any other button leaves the review as it is.
        if (type == DialogButton.POSITIVE) onSendClicked()
    }

    override fun onDialogCancelled(tag: String?) {
        // Dismissing only clears the dialog; the step stays on the review.
        updateModelState { it.copy(sendPaymentDialog = null) }
    }
}
