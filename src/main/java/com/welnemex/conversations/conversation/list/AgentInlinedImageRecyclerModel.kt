/*
 * Binds an agent's inlined image row: the avatar, the image, its status microcopy, a progress
 * indicator and a tap action that depends on attachment status. bind calls super first and then
 * fills each view from the attachment view state. For the picture, the image URL is built from the
 * environment, conversation id and attachment id. That URL goes to the holder's Glide request
 * manager together with the local file and size. unbind clears both Glide targets so a recycled
 * holder does not keep the previous row's images.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.common.network.Environment
import com.welnemex.conversations.common.network.attachmentUrl
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerModel
import com.welnemex.conversations.conversation.AttachmentStatusViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.example.conversations.databinding.ItemInlinedImageAgentBinding

data class AgentInlinedImageRecyclerModel(
    private val attachmentViewState: ConversationDetailsItemViewState.AttachmentViewState,
    private val environment: Environment,
    private val agentAvatarClickListener: () -> Unit,
    private val inlinedImageClickListener: (attachmentId: AttachmentId) -> Unit,
    private val downloadAttachmentClickListener: (attachmentId: AttachmentId) -> Unit
) : CustomViewBindingRecyclerModel<ItemInlinedImageAgentBinding, AgentInlinedImageRecyclerHolder>(ItemInlinedImageAgentBinding::inflate), ConversationBinders {

    override fun createNewHolder() = AgentInlinedImageRecyclerHolder()

    override fun bind(holder: AgentInlinedImageRecyclerHolder) {
        super.bind(holder)

        bindAvatar(holder)
        bindPicture(holder)
        holder.views.microCopy.bindAttachmentMicrocopy(
            attachmentStatusViewState = attachmentViewState.status,
            showAuthorAndTimestamp = attachmentViewState.lastInGroup,
            author = attachmentViewState.author,
            direction = attachmentViewState.direction,
            timestamp = attachmentViewState.timestamp
        )
        // Progress is derived from the same status as the microcopy, so both change together.
        holder.views.attachmentProgress.bindProgress(attachmentViewState.status)
        holder.views.inlinedImage.bindVerticalPadding(
            attachmentViewState.firstInGroup,
            attachmentViewState.lastInGroup
        )

        // Holders are reused, so every branch sets or clears the listener. Idle opens the image,
        // DownloadFailed retries the download, and any other status leaves the image
        // non-clickable.
        when (attachmentViewState.status) {
            AttachmentStatusViewState.Idle -> holder.views.inlinedImage.setOnClickListener {
                inlinedImageClickListener(attachmentViewState.attachmentId)
            }
            AttachmentStatusViewState.DownloadFailed -> holder.views.inlinedImage.setOnClickListener {
                downloadAttachmentClickListener(attachmentViewState.attachmentId)
            }
            else -> holder.views.inlinedImage.apply {
                setOnClickListener(null)
                isClickable = false
            }
        }
    }

    private fun bindPicture(holder: AgentInlinedImageRecyclerHolder) {
        // Besides the remote URL, the picture binder also gets the local file, size, status and
        // the download callback.
        holder.glideRequestManager.bindInlinedPicture(
            holder.views.inlinedImage,
            attachmentViewState.attachmentId,
            attachmentViewState.status,
            attachmentViewState.localFile,
            attachmentViewState.size,
            attachmentUrl(
                environment,
                attachmentViewState.conversationId,
                attachmentViewState.attachmentId
            ),
            downloadAttachmentClickListener
        )
    }

    private fun bindAvatar(holder: AgentInlinedImageRecyclerHolder) {
        // lastInGroup is passed so the avatar binder can vary by group position; the click
        // listener goes with it.
        holder.glideRequestManager.bindAvatar(
            holder.views.photo,
            attachmentViewState.author,
            attachmentViewState.lastInGroup,
            agentAvatarClickListener
        )
    }

    override fun unbind(holder: AgentInlinedImageRecyclerHolder) {
        super.unbind(holder)
        // Clearing each target cancels pending Glide loads for this row, so a reused holder does
        // not receive late images.
        holder.glideRequestManager.clear(holder.views.photo)
        holder.glideRequestManager.clear(holder.views.inlinedImage)
    }
}
