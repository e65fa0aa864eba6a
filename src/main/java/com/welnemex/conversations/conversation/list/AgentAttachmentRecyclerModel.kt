/*
 * Fills one timeline row for an attachment: filename, size and type, progress, padding by the
 * row's place in its group, the action button, the microcopy and the avatar, most of them through
 * shared binding helpers. Only a row whose download failed makes the whole content tappable,
 * calling downloadClickListener; every other status removes that tap. unbind clears the avatar's
 * Glide load.
 */
package com.welnemex.conversations.conversation.list

import com.bumptech.glide.Glide
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.welnemex.conversations.conversation.AttachmentStatusViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.example.conversations.databinding.ItemAttachmentAgentBinding
import java.util.Locale

/**
 * A file an agent sent: opened when a local copy exists, else downloaded; a failed download is
 * retried by a tap.
 */
data class AgentAttachmentRecyclerModel(
    private val attachmentViewState: ConversationDetailsItemViewState.AttachmentViewState,
    private val downloadClickListener: (attachmentId: AttachmentId) -> Unit,
    private val agentAvatarClickListener: () -> Unit,
    private val openAttachmentClickListener: (attachmentId: AttachmentId, filename: String?) -> Unit,
) : ViewBindingRecyclerModel<ItemAttachmentAgentBinding>(ItemAttachmentAgentBinding::inflate),
    ConversationBinders {

    override fun bind(holder: ViewBindingRecyclerHolder<ItemAttachmentAgentBinding>) {
        super.bind(holder)
        with(holder.views) {
            filename.text = attachmentViewState.filename
            // Example: size text "2 MB" and type "pdf" give "2 MB PDF". Uppercasing uses the
            // device's default locale.
            fileInfo.text = "${attachmentViewState.fileSizeText} ${attachmentViewState.type.uppercase(Locale.getDefault())}"
            attachmentProgress.bindProgress(attachmentViewState.status)
            // The first-in-group and last-in-group flags decide the row's vertical padding.
            root.bindVerticalPadding(attachmentViewState.firstInGroup, attachmentViewState.lastInGroup)
            bindAttachmentButton(root, actionButton, attachmentViewState, openAttachmentClickListener, downloadClickListener)
            microCopy.bindAttachmentMicrocopy(
                attachmentViewState.status,
                attachmentViewState.lastInGroup,
                attachmentViewState.author,
                attachmentViewState.direction,
                attachmentViewState.timestamp
            )
            Glide.with(photo).bindAvatar(
                photo,
                attachmentViewState.author,
                attachmentViewState.lastInGroup,
                agentAvatarClickListener
            )
            // Checked on every bind because rows are recycled: a row bound earlier with a failed
            // download must not keep its tap.
            if (attachmentViewState.status is AttachmentStatusViewState.DownloadFailed) {
                attachmentContent.setOnClickListener { downloadClickListener(attachmentViewState.attachmentId) }
            } else {
                // setOnClickListener makes a view clickable even when it is given null, so
                // isClickable is reset too, and the content stops taking taps.
                attachmentContent.setOnClickListener(null)
                attachmentContent.isClickable = false
            }
        }
    }

    override fun unbind(holder: ViewBindingRecyclerHolder<ItemAttachmentAgentBinding>) {
        super.unbind(holder)
        // Cancels the avatar load and releases its image when the row is unbound.
        Glide.with(holder.views.photo).clear(holder.views.photo)
    }
}
