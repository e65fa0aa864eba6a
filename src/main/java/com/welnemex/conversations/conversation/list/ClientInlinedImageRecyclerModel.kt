/*
 * Binds one user-sent picture row from a single attachment view state. It sets the picture, the
 * status micro copy, a progress indicator, padding for the row's place in its group, and a tap
 * action chosen by transfer status. Every view is set again on each bind, so a recycled row shows
 * nothing of the attachment bound before. Unbind clears the Glide request so the picture stops
 * loading into a row that no longer shows it.
 */
package com.welnemex.conversations.conversation.list

import com.bumptech.glide.Glide
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.common.network.Environment
import com.welnemex.conversations.common.network.attachmentUrl
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.welnemex.conversations.conversation.AttachmentStatusViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.example.conversations.databinding.ItemInlinedImageClientBinding

/**
 * A picture the user sent. A tap opens it when idle, retries a failed upload or a failed download.
 */
data class ClientInlinedImageRecyclerModel(
    private val attachmentViewState: ConversationDetailsItemViewState.AttachmentViewState,
    private val environment: Environment,
    private val inlinedImageClickListener: (attachmentId: AttachmentId) -> Unit,
    private val retryAttachmentUploadClickListener: (attachmentId: AttachmentId) -> Unit,
    private val downloadAttachmentClickListener: (attachmentId: AttachmentId) -> Unit,
) : ViewBindingRecyclerModel<ItemInlinedImageClientBinding>(ItemInlinedImageClientBinding::inflate),
    ConversationBinders {

    override fun bind(holder: ViewBindingRecyclerHolder<ItemInlinedImageClientBinding>) {
        // The base model binds first, and this row's own views are set after it.
        super.bind(holder)
        with(holder.views) {
            // The picture gets the local file, the size and a server URL built from the
            // environment, the conversation id and the attachment id; the download listener is
            // passed along as well.
            Glide.with(inlinedImage).bindInlinedPicture(
                inlinedImage,
                attachmentViewState.attachmentId,
                attachmentViewState.status,
                attachmentViewState.localFile,
                attachmentViewState.size,
                attachmentUrl(environment, attachmentViewState.conversationId, attachmentViewState.attachmentId),
                downloadAttachmentClickListener
            )
            // Author and timestamp show only on the last row of a group; the status decides the
            // rest of the micro copy.
            microCopy.bindAttachmentMicrocopy(
                attachmentStatusViewState = attachmentViewState.status,
                showAuthorAndTimestamp = attachmentViewState.lastInGroup,
                author = attachmentViewState.author,
                direction = attachmentViewState.direction,
                timestamp = attachmentViewState.timestamp
            )
            // The progress view reads the same status that picks the tap action below.
            attachmentProgress.bindProgress(attachmentViewState.status)
            inlinedImage.bindVerticalPadding(attachmentViewState.firstInGroup, attachmentViewState.lastInGroup)
            // The id is read once, and each listener lambda passes it to its callback.
            val id = attachmentViewState.attachmentId
            // Example: UploadFailed makes a tap call retryAttachmentUploadClickListener with this
            // id. Uploading or Downloading fall to else, which leaves the picture with no tap
            // action.
            when (attachmentViewState.status) {
                AttachmentStatusViewState.Idle -> inlinedImage.setOnClickListener { inlinedImageClickListener(id) }
                AttachmentStatusViewState.UploadFailed -> inlinedImage.setOnClickListener { retryAttachmentUploadClickListener(id) }
                AttachmentStatusViewState.DownloadFailed -> inlinedImage.setOnClickListener { downloadAttachmentClickListener(id) }
                else -> inlinedImage.apply {
                    // setOnClickListener marks a view clickable even when given null, so
                    // isClickable is reset to false after it.
                    setOnClickListener(null)
                    isClickable = false
                }
            }
        }
    }

    override fun unbind(holder: ViewBindingRecyclerHolder<ItemInlinedImageClientBinding>) {
        super.unbind(holder)
        // Cancels this picture's Glide request and releases what it holds when the row is unbound.
        Glide.with(holder.views.inlinedImage).clear(holder.views.inlinedImage)
    }
}
