/*
 * Tracks what the details pane of the dual-pane message screen shows. The value is a list item id
 * on the left side, the start-a-conversation screen on the right side, or null for an empty pane.
 * Each method replaces the value with postValue, so it can be called from any thread, and only the
 * latest value is delivered if several are posted before the main thread runs.
 */
package com.welnemex.android.message.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.message.presentation.list.MessageListItemId
import com.welnemex.android.message.presentation.list.MessageListItemId_conversationId
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase

class MessageDualPaneViewModel(
    startingId: MessageListItemId?,
    private val createNewConversationUseCase: CreateNewConversationUseCase,
) : ViewModel() {
    /**
     * Starts as the given id wrapped as left, or null when no id is given, so observers first see
     * an empty pane.
     */
    val detailsItem = MutableLiveData<Either<MessageListItemId, StartAConversation>?>(startingId?.left())

    fun showDetails(startingId: MessageListItemId?) {
        detailsItem.postValue(startingId?.left())
    }

    fun showStartAConversation() {
        detailsItem.postValue(StartAConversation.right())
    }

    fun removeDetails() {
        detailsItem.postValue(null)
    }

    fun onStartAConversationClicked() {
        // When the use case reports the new conversation id, the pane switches from the start
        // screen to that conversation's details.
        createNewConversationUseCase.execute { conversationId ->
            detailsItem.postValue(MessageListItemId_conversationId(conversationId).left())
        }
    }
}
