/*
 * Loads the agents who joined one conversation and publishes them as a header state, with a title
 * built from them and no subtitle. Loading starts in init, so viewState holds no value until the
 * use case calls back. The use case is cleared when the view model is cleared.
 */
package com.welnemex.android.message.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnemex.android.message.ConversationsUtil
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.usecase.GetJoinedAgentsUseCase

class WelnemexMobileConversationDetailsViewModel(
    conversationId: ConversationId,
    private val getJoinedAgentsUseCase: GetJoinedAgentsUseCase,
) : ViewModel() {

    private val mutableViewState = MutableLiveData<WelnemexMobileConversationDetailsViewState>()
    val viewState: LiveData<WelnemexMobileConversationDetailsViewState> = mutableViewState

    init {
        getJoinedAgentsUseCase.execute(conversationId) { agents ->
            // The agents already come most recently joined first, the order the title expects.
            mutableViewState.value = WelnemexMobileConversationDetailsViewState(
                joinedAgents = agents,
                title = ConversationsUtil.getConversationTitle(agents, emptyMap()),
                subtitle = null,
            )
        }
    }

    override fun onCleared() {
        getJoinedAgentsUseCase.clear()
    }
}
