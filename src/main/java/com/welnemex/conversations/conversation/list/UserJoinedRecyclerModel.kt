/*
 * Binds one conversation list row that announces a user joining or starting the conversation,
 * followed by a card for the agent with avatar, name and location, and bio. bind picks the
 * announcement string from the separator's flags and loads the avatar through the holder's Glide
 * request manager, falling back to a placeholder when there is no photo URL. The avatar request is
 * cleared in bind and again in unbind so a recycled holder does not show or receive an image meant
 * for an earlier row.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerModel
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.UserJoinedSeparator
import com.example.conversations.R
import com.example.conversations.databinding.ItemConversationUserJoinedBinding

internal data class UserJoinedRecyclerModel(
    private val separator: UserJoinedSeparator,
    private val agentClickListener: () -> Unit
) : CustomViewBindingRecyclerModel<ItemConversationUserJoinedBinding, UserJoinedSeparatorRecyclerHolder>(
    ItemConversationUserJoinedBinding::inflate
), ConversationBinders {
    /**
     * Read once from the separator at construction, so every bind of this model shows the same
     * agent.
     */
    private val agent: Author = separator.agent
    override fun createNewHolder(): UserJoinedSeparatorRecyclerHolder =
        UserJoinedSeparatorRecyclerHolder()

    override fun bind(holder: UserJoinedSeparatorRecyclerHolder) = with(holder) {
        // Side padding is always applied; top and bottom padding only at the edges of a group, so
        // a separator alone in its group (first and last) is padded on all four sides, while a
        // middle one gets zero vertical padding.
        val padding = context.resources.getDimensionPixelSize(R.dimen.spacing_medium)
        views.text.setPadding(
            padding,
            if (separator.firstInGroup) padding else 0,
            padding,
            if (separator.lastInGroup) padding else 0
        )
        views.agentBio.setOnClickListener { agentClickListener() }
        views.text.text = context.getString(
            if (separator.startedConversation) {
                R.string.user_started_separator
            } else {
                R.string.user_joined_separator
            },
            separator.userName
        )
        // Clear image loading in case of reuse
        glideRequestManager.clear(views.avatar)
        agent.photoUrl?.let { url ->
            glideRequestManager.loadAgentAvatar(url, views.avatar)
        } ?: views.avatar.setImageResource(R.drawable.chat_avatar_placeholder)
        // Null parts are dropped before joining, so firstName "Ana" with no location gives "Ana"
        // with no dash; an empty string is not null and is kept.
        views.title.text = listOfNotNull(agent.firstName, agent.location).joinToString(" — ")
        // Both null and empty bio fall back to the placeholder text.
        views.subtitle.text = agent.bio.isNullOrEmpty().let {
            if (it) {
                context.resources.getString(R.string.no_bio_placeholder)
            } else {
                agent.bio
            }
        }
    }

    override fun unbind(holder: UserJoinedSeparatorRecyclerHolder) {
        // Clearing after the base unbind stops any pending avatar load from landing on a view that
        // is being recycled.
        super.unbind(holder)
        holder.glideRequestManager.clear(holder.views.avatar)
    }
}
