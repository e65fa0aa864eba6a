/*
 * Renders one agent in the empty-state avatar row. It binds the first name and loads the avatar
 * through the holder's request manager, dimming the avatar outside business hours. unbind clears
 * that request on the photo view, so a recycled holder doesn't keep showing or loading the
 * previous agent's image.
 */
package com.welnemex.conversations.conversation.agentsemptystate

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.common.format.UiFormattingUtils
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerModel
import com.welnemex.conversations.conversation.list.ConversationBinders
import com.example.conversations.databinding.ItemAgentEmptyStateViewBinding

data class AgentPhotoRecyclerViewModel(
    private val duringBusinessHours: Boolean,
    private val agent: Author
) : CustomViewBindingRecyclerModel<ItemAgentEmptyStateViewBinding, AgentPhotoRecyclerHolder>(
    ItemAgentEmptyStateViewBinding::inflate
), ConversationBinders {

    override fun createNewHolder(): AgentPhotoRecyclerHolder {
        return AgentPhotoRecyclerHolder()
    }

    override fun bind(holder: AgentPhotoRecyclerHolder) {
        holder.views.name.text = agent.firstName

        bindAvatar(holder)
    }

    private fun bindAvatar(holder: AgentPhotoRecyclerHolder) {
        val imageView = holder.views.photo
        // Outside business hours the avatar is drawn at 60% opacity.
        imageView.alpha = if (duringBusinessHours) 1.0f else 0.6f

        // The nested with blocks put UiFormattingUtils and the request manager in scope as
        // receivers, and this passes the request manager in.
        with(UiFormattingUtils) {
            with(holder.glideRequestManager) {
                loadAgentAvatarIntoImageView(this, agent, imageView)
            }
        }
    }

    override fun unbind(holder: AgentPhotoRecyclerHolder) {
        super.unbind(holder)

        with(holder.glideRequestManager) {
            clear(holder.views.photo)
        }
    }

}
