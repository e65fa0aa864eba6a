/*
 * Binds the typing row. The text names an agent only when exactly one is typing, and the photo
 * always shows the first agent's avatar.
 */
package com.welnemex.conversations.conversation.list

import com.bumptech.glide.Glide
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.example.conversations.R
import com.example.conversations.databinding.ItemAgentTypingIndicatorBinding

/**
 * The row under the conversation while agents type: the first agent's photo and name.
 */
data class AgentTypingIndicatorRecyclerModel(
    private val typingAgents: List<Author>
) : ViewBindingRecyclerModel<ItemAgentTypingIndicatorBinding>(ItemAgentTypingIndicatorBinding::inflate),
    ConversationBinders {

    override fun bind(holder: ViewBindingRecyclerHolder<ItemAgentTypingIndicatorBinding>) {
        with(holder.views) {
            // first() throws on an empty list, so this model needs at least one typing agent.
            val agent = typingAgents.first()
            // Example: one agent with a first name gives agent_is_typing with that name. Two
            // agents, or a null or blank first name, give someone_is_typing.
            text.text = agent.firstName?.takeIf { it.isNotBlank() && typingAgents.size == 1 }
                ?.let { holder.context.getString(R.string.agent_is_typing, it) }
                ?: holder.context.getString(R.string.someone_is_typing)
            val request = Glide.with(photo)
            // Clearing first means a recycled photo view with no URL does not keep the previous
            // agent's avatar.
            request.clear(photo)
            agent.photoUrl?.takeIf { it.isNotBlank() }?.let { request.loadAgentAvatar(it, photo) }
        }
    }
}
