/*
 * Builds the conversation details view model for a given id. It then adapts that into a
 * ViewModelProvider.Factory that takes the id from a fragment's conversation-details arguments.
 * The use case passed in is shared by every view model this factory creates.
 */
package com.welnemex.android.message.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.usecase.GetJoinedAgentsUseCase

class WelnemexMobileConversationDetailsViewModelFactory(
    private val getJoinedAgentsUseCase: GetJoinedAgentsUseCase,
) {
    fun create(conversationId: ConversationId) =
        WelnemexMobileConversationDetailsViewModel(conversationId, getJoinedAgentsUseCase)
}

/**
 * Builds the view model for the conversation named by [fragment]'s arguments.
 */
fun viewModelFactory(factory: WelnemexMobileConversationDetailsViewModelFactory, fragment: Fragment): ViewModelProvider.Factory =
    com.welnemex.android.common.ui.viewModelFactory {
        // The arguments are read only when the provider asks for a new view model, so the fragment
        // must have its conversation-details arguments set by then.
        factory.create(ConversationId(fragment.parcelableArgs<MessageDestinations.ConversationDetails.Args>().value.conversationId))
    }
