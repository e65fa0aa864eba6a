/*
 * Binds one attachment item from the client side to its row views. It fills in the name, the size
 * and type, the progress state, the group padding, the action button and the status microcopy. The
 * attachment status then sets the content's opacity and its tap action: a failed upload retries
 * the upload, a failed download starts the download again, and any other status leaves nothing to
 * tap. Each listener comes in through the constructor, so the model only forwards the attachment
 * ID.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.welnemex.conversations.conversation.AttachmentStatusViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.example.conversations.databinding.ItemAttachmentClientBinding
import java.util.Locale

data class ClientAttachmentRecyclerModel(
    private val attachmentViewState: ConversationDetailsItemViewState.AttachmentViewState,
    private val downloadClickListener: (attachmentId: AttachmentId) -> Unit,
    private val openAttachmentClickListener: (attachmentId: AttachmentId, offLineDownload: String?) -> Unit,
    private val retryAttachmentUploadClickListener: (attachmentId: AttachmentId) -> Unit,
) : ViewBindingRecyclerModel<ItemAttachmentClientBinding>(ItemAttachmentClientBinding::inflate),
    ConversationBinders {

    override fun bind(holder: ViewBindingRecyclerHolder<ItemAttachmentClientBinding>) {
        super.bind(holder)
        with(holder.views) {
            filename.text = attachmentViewState.filename
            // The type is uppercased in the default locale and put after the size, so "2 MB" and
            // "pdf" become "2 MB PDF".
            fileInfo.text = "${attachmentViewState.fileSizeText} ${attachmentViewState.type.uppercase(Locale.getDefault())}"
            attachmentProgress.bindProgress(attachmentViewState.status)
            root.bindVerticalPadding(attachmentViewState.firstInGroup, attachmentViewState.lastInGroup)
            bindAttachmentButton(
                root,
                actionButton,
                attachmentViewState,
                openAttachmentClickListener,
                downloadClickListener
            )
            microCopy.bindAttachmentMicrocopy(
                attachmentViewState.status,
                attachmentViewState.lastInGroup,
                attachmentViewState.author,
                attachmentViewState.direction,
                attachmentViewState.timestamp
            )
            // The item is dimmed only while it is not yet on the server: uploading, or after the
            // upload failed.
            attachmentContent.alpha =
                if (attachmentViewState.status is AttachmentStatusViewState.Uploading || attachmentViewState.status is AttachmentStatusViewState.UploadFailed) 0.6F else 1F
            // UploadFailed and DownloadFailed are matched by equality as single values, while
            // Uploading is checked with `is` above.
            when (attachmentViewState.status) {
                AttachmentStatusViewState.UploadFailed -> attachmentContent.setOnClickListener {
                    retryAttachmentUploadClickListener(
                        attachmentViewState.attachmentId
                    )
                }
                AttachmentStatusViewState.DownloadFailed -> attachmentContent.setOnClickListener {
                    downloadClickListener(
                        attachmentViewState.attachmentId
                    )
                }
                else -> {
                    // Holders are reused, so a listener from an earlier bind must be cleared.
                    // Android's setOnClickListener marks the view clickable even when given null,
                    // so isClickable must be set false after it, not before.
                    attachmentContent.setOnClickListener(null)
                    attachmentContent.isClickable = false
                }
            }
        }
    }
}
