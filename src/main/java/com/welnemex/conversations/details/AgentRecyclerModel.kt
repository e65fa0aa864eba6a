/*
 * Binds one agent to a row in the conversation details sheet: an avatar loaded through Glide or a
 * placeholder, a title from first name and location, and a bio subtitle. Each holder lazily owns a
 * Glide request manager tied to its avatar view. Bind clears any earlier load on that view before
 * starting a new one, and unbind clears it again, so a recycled row does not keep loading an image
 * for its previous agent.
 */
package com.welnemex.conversations.details

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerModel
import com.welnemex.conversations.conversation.list.ConversationBinders
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.example.conversations.R
import com.example.conversations.databinding.ConversationDetailsSheetAgentRowBinding

internal data class AgentRecyclerModel(
  private val agent: Author
) : CustomViewBindingRecyclerModel<ConversationDetailsSheetAgentRowBinding, AgentRecyclerModel.AgentRecyclerHolder>(ConversationDetailsSheetAgentRowBinding::inflate), ConversationBinders {
  // region Model.

  override fun createNewHolder(): AgentRecyclerHolder = AgentRecyclerHolder()

  // endregion

  // region Bindable.

  override fun bind(holder: AgentRecyclerHolder) {
    bindAvatar(holder)
    bindTitle(holder)
    bindSubtitle(holder)
  }

  private fun bindAvatar(holder: AgentRecyclerHolder) {
    holder.views.avatar.let { avatarImageView ->
      holder.glideRequestManager.clear(avatarImageView) // Cancel any previous loads.
      // When photoUrl is null, the placeholder drawable is set instead of starting a load.
      agent.photoUrl
        ?.let { photoUrl -> holder.glideRequestManager.loadAgentAvatar(photoUrl, avatarImageView) }
        ?: let { avatarImageView.setImageResource(R.drawable.chat_avatar_placeholder) }
    }
  }

  private fun bindTitle(holder: AgentRecyclerHolder) {
    holder.views.title.let { titleTextView ->
      with(agent) {
        // For example, "Ana" with "Lisbon" gives "Ana — Lisbon", with no location gives "Ana", and
        // a missing first name gives an empty title even if a location is set.
        titleTextView.text = when {
          firstName == null -> ""
          location == null -> firstName
          else -> "$firstName \u2014 $location" // em-dash
        }
      }
    }
  }

  private fun bindSubtitle(holder: AgentRecyclerHolder) {
    holder.views.subtitle.let { subtitleTextView ->
      subtitleTextView.text = if (agent.bio.isNullOrEmpty()) {
        holder.context.resources.getString(R.string.no_bio_placeholder)
      } else {
        agent.bio
      }
    }
  }

  override fun unbind(holder: AgentRecyclerHolder) {
    super.unbind(holder)
    // Cancels a pending avatar request once the row is released.
    holder.glideRequestManager.clear(holder.views.avatar)
  }

  // endregion

  // region Recyclable holder.

  class AgentRecyclerHolder : CustomViewBindingRecyclerHolder<ConversationDetailsSheetAgentRowBinding>() {
    /**
     * Created on first use, after the binding's views exist, and then reused for every bind of
     * this holder.
     */
    val glideRequestManager: RequestManager by lazy { Glide.with(views.avatar) }
  }

  // endregion
}
