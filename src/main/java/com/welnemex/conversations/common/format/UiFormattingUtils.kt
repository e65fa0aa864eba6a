/*
 * Thin helpers that pass the current clock to timestamp formatting, forward noun binding, and load
 * an author's avatar with Glide.
 */
package com.welnemex.conversations.common.format

import android.widget.ImageView
import android.widget.TextView

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.conversation.list.ConversationBinders
import com.welnemex.conversations.conversation.list.NounBinder
import com.welnemex.conversations.conversation.list.TimestampLogic
import com.welnemex.conversations.noun.model.NounInfo
import com.bumptech.glide.RequestManager
import com.example.conversations.R

// Shared formatting utilities.
object UiFormattingUtils {
    /**
     * Both date helpers read the clock on each call, so the same timestamp can give different text
     * later.
     */
    fun dateHeaderText(timestamp: Long): String = TimestampLogic.dateHeaderText(System.currentTimeMillis(), timestamp)

    fun messageDateText(timestamp: Long): String = TimestampLogic.messageDateText(System.currentTimeMillis(), timestamp)

    fun formatNoun(
        nounInfo: NounInfo,
        title: TextView,
        amount: TextView,
        details: TextView,
        description: TextView
    ) = NounBinder.bindNoun(nounInfo, title, amount, details, description)

    fun loadAgentAvatarIntoImageView(requestManager: RequestManager, agent: Author, photoView: ImageView) {
        val avatar = agent.photoUrl
        // Clearing first cancels any pending load for this view, so a reused view cannot later
        // show an earlier author's image over the placeholder.
        requestManager.clear(photoView)
        if (avatar == null) photoView.setImageResource(R.drawable.chat_avatar_placeholder)
        else with(ConversationFormatter) {
            // The with block brings the loadAgentAvatar extension from ConversationBinders into
            // scope on the request manager.
            requestManager.loadAgentAvatar(avatar, photoView)
        }
    }

    // Uses the default ConversationBinders implementations.
    object ConversationFormatter : ConversationBinders
}
