/*
 * Passes the injected use cases, registry and dispatcher provider to a new MessageListViewModel in
 * constructor order.
 */
package com.welnemex.android.message.presentation.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.alert.usecase.DeleteAlertsUseCase
import com.welnemex.android.alert.usecase.MarkAlertAsReadUseCase
import com.welnemex.android.message.usecase.DeleteMessagesUseCase
import com.welnemex.android.message.usecase.MarkMessageAsReadUseCase
import com.welnemex.android.message.usecase.ObserveMessageListItemsUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.MarkConversationAsReadUseCase
import com.welnemex.conversations.sync.ScreenRegistry

class MessageListViewModelFactory(
    private val observeMessageListItemsUseCase: ObserveMessageListItemsUseCase,
    private val createNewConversationUseCase: CreateNewConversationUseCase,
    private val markConversationAsReadUseCase: MarkConversationAsReadUseCase,
    private val markAlertAsReadUseCase: MarkAlertAsReadUseCase,
    private val markMessageAsReadUseCase: MarkMessageAsReadUseCase,
    private val deleteAlertsUseCase: DeleteAlertsUseCase,
    private val deleteMessagesUseCase: DeleteMessagesUseCase,
    private val archiveConversationUseCase: ArchiveConversationUseCase,
    private val screenRegistry: ScreenRegistry,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModelProvider.Factory {
    /**
     * The result is a MessageListViewModel whatever modelClass asks for; T is erased, so the cast
     * compiles and performs no check here, and a caller asking for another type gets this instance
     * regardless.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MessageListViewModel(
            observeMessageListItemsUseCase,
            createNewConversationUseCase,
            markConversationAsReadUseCase,
            markAlertAsReadUseCase,
            markMessageAsReadUseCase,
            deleteAlertsUseCase,
            deleteMessagesUseCase,
            archiveConversationUseCase,
            screenRegistry,
            dispatcherProvider,
        ) as T
}
