/*
 * Creates a view model factory per message id, pairing that id with the shared use cases and
 * dispatchers.
 */
package com.welnemex.android.message.presentation.messagedetails

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.message.model.MessageId
import com.welnemex.android.message.usecase.DeleteMessagesUseCase
import com.welnemex.android.message.usecase.MarkMessageAsReadUseCase
import com.welnemex.android.message.usecase.ObserveMessageDetailsUseCase
import com.welnemex.android.utils.DispatcherProvider

class MessageDetailsViewModelFactory(
    private val observeMessageDetailsUseCase: ObserveMessageDetailsUseCase,
    private val markMessageAsReadUseCase: MarkMessageAsReadUseCase,
    private val deleteMessagesUseCase: DeleteMessagesUseCase,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * Each call captures the given id in a fresh factory, so each details screen's view model is
     * tied to its own message.
     */
    fun create(messageId: MessageId): ViewModelProvider.Factory = viewModelFactory {
        MessageDetailsViewModel(messageId, observeMessageDetailsUseCase, markMessageAsReadUseCase, deleteMessagesUseCase, dispatchers)
    }
}
