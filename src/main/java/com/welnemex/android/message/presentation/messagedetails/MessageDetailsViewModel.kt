/*
 * Keeps the details screen state for one message and handles its deletion. In init, the view model
 * subscribes to that message's details and drops repeated values. A non-null state goes into
 * viewState, and a null one fires messageNotFound. Init also starts marking the message as read in
 * the background. Deletion takes two steps: onDeleteClicked publishes a confirmation dialog state,
 * and only the positive button launches the delete. Every handled button clears the dialog.
 */
package com.welnemex.android.message.presentation.messagedetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.message.R
import com.welnemex.android.message.model.MessageId
import com.welnemex.android.message.usecase.DeleteMessagesUseCase
import com.welnemex.android.message.usecase.MarkMessageAsReadUseCase
import com.welnemex.android.message.usecase.ObserveMessageDetailsUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class MessageDetailsViewModel(
    private val messagedId: MessageId,
    observeMessageDetailsUseCase: ObserveMessageDetailsUseCase,
    private val markMessageAsReadUseCase: MarkMessageAsReadUseCase,
    private val deleteMessagesUseCase: DeleteMessagesUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Fired when the observed details become null, rather than pushing a null view state.
     */
    val messageNotFound = SingleLiveEvent<Unit>()
    /**
     * Only ever receives non-null states, so the screen keeps its last shown state when the
     * message disappears.
     */
    val viewState = MutableLiveData<MessageDetailsViewState>()
    /**
     * Null means no dialog is shown; onDeleteClicked sets it, and cancelling or a handled button
     * clears it.
     */
    val dialogState = MutableLiveData<ConfirmationDialogViewState?>()

    init {
        observeMessageDetailsUseCase.observe(messagedId)
            // a deletion empties the details once when it is stored and again when it is sent: one way back
            .distinctUntilChanged()
            .observeWithViewModel(this, dispatchers) { viewState ->
                if (viewState != null) {
                    this.viewState.value = viewState
                } else {
                    messageNotFound.call()
                }
            }
        // Runs once per view model instance, on the io dispatcher, without waiting for the
        // observed details to arrive.
        viewModelScope.launch(dispatchers.io) {
            markMessageAsReadUseCase.run(messagedId)
        }
    }

    fun onDeleteClicked() {
        // A quantity of 1 selects the singular plural text, since only this one message is
        // deleted.
        dialogState.value = ConfirmationDialogViewState(
            true,
            StringProvider.stringProviderForQuantityResource(R.plurals.delete_message_title, 1),
            StringProvider.stringProviderForQuantityResource(R.plurals.delete_message_dialog_message, 1),
            StringProvider.stringProviderForResource(R.string.delete),
            StringProvider.stringProviderForResource(R.string.cancel)
        )
    }

    fun onDialogCancelled() {
        dialogState.value = null
    }

    fun onDialogButtonClicked(type: DialogButton) {
        when (type) {
            DialogButton.POSITIVE -> {
                // The dialog is cleared at once, without waiting for the delete; when the details
                // then come back empty, the observer fires messageNotFound.
                viewModelScope.launch(dispatchers.io) {
                    deleteMessagesUseCase.run(listOf(messagedId))
                }
                onDialogCancelled()
            }
            // Any other button type leaves dialogState as it is.
            DialogButton.NEGATIVE -> onDialogCancelled()
            else -> {
            }
        }
    }
}
