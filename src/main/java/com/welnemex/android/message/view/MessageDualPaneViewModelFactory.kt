/*
 * Holds one conversation-creation use case and builds a factory that creates the dual-pane view
 * model with it and the row to select first, or null for none.
 */
package com.welnemex.android.message.view

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.message.presentation.list.MessageListItemId
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase

class MessageDualPaneViewModelFactory(
    private val createNewConversationUseCase: CreateNewConversationUseCase,
) {
    fun create(startingId: MessageListItemId?): ViewModelProvider.Factory = viewModelFactory {
        MessageDualPaneViewModel(startingId, createNewConversationUseCase)
    }
}
