/*
 * Builds the review's model state once, at construction, from the flow storage's current snapshot.
 * Note edits are written to storage first and then read back into the model state, so the two stay
 * equal. Sending runs the accept-request use case on the io dispatcher and updates state
 * afterwards. An Error shows a retry dialog, and a Success navigates to the confirmation step. The
 * dialog's positive button re-enters onSendClicked.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.request.network.AcceptRequestResult
import com.welnemex.zelle.ui.acceptrequest.AcceptRequestFlowStorage
import com.welnemex.zelle.ui.acceptrequest.AcceptRequestUseCase
import com.welnemex.zelle.ui.common.dialog.genericError
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Shows the request the loading step fetched and pays it from the flow's funding account. */
internal class AcceptRequestReviewViewModel(
    private val dispatchers: DispatcherProvider,
    private val storage: AcceptRequestFlowStorage,
    private val acceptRequestUseCase: AcceptRequestUseCase,
    val navigation: NavigationLiveEvent,
) : BaseViewModel<AcceptRequestReviewModelState, AcceptRequestReviewViewState>(),
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Only request, contact, funding account, note and notice come from storage; every flag starts
     * false, and the account list and selection start empty.
     */
    override val modelState = NonNullMutableLiveData(
        storage.currentState.let {
            AcceptRequestReviewModelState(
                request = it.request,
                contact = it.contact,
                fundingAccount = it.fundingAccount,
                accounts = emptyList(),
                note = it.note,
                noteError = null,
                acceptRequestDialog = null,
                institutionRegDNotice = it.notice,
                isRegDNoticeRequired = false,
                isSending = false,
                isLoading = false,
                accountSelection = null,
            )
        }
    )

    /** The note the review's field holds goes with the payment; an empty field sends none. */
    fun onNoteChanged(note: String) {
        // An empty string becomes null, so clearing the field removes the note instead of storing
        // "".
        storage.updateNote(note.ifEmpty { null })
        // The note is copied from storage rather than from the argument, so the screen shows
        // exactly what storage kept; for example, "" is shown as null.
        updateModelState { it.copy(note = storage.currentState.note) }
    }

    fun onSendClicked() {
        // isSending is set before the coroutine starts, so the screen reflects it at once.
        updateModelState { it.copy(isSending = true) }
        viewModelScope.launch {
            // The use case runs off the main thread; the state update below runs back on the view
            // model scope.
            val result = withContext(dispatchers.io) { acceptRequestUseCase.run(Unit) }
            updateModelState {
                // The dialog appears only for Error; a result that is neither Error nor Success
                // just clears isSending and stays on the review.
                it.copy(isSending = false, acceptRequestDialog = Dialog(genericError()).takeIf { result is AcceptRequestResult.Error })
            }
            if (result is AcceptRequestResult.Success) {
                // Navigation happens after the state update, so isSending is already false when
                // the review is left.
                navigation.navigate(ZelleDestinations.MainFlow.AcceptRequestFlow.Review.toConfirmation, EmptyArgs)
            }
        }
    }

    /** Try again pays once more; cancel stays on the review. */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // The dialog is cleared before any retry, and the retry then sets isSending to true again.
        updateModelState { it.copy(acceptRequestDialog = null) }
        if (type == DialogButton.POSITIVE) onSendClicked()
    }

    override fun onDialogCancelled(tag: String?) {
        updateModelState { it.copy(acceptRequestDialog = null) }
    }
}
