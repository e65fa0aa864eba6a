/*
 * Binds the view state of conversation rows to Android views: message text, attachment buttons,
 * status and timestamp lines, progress bars, inline pictures, avatars and vertical spacing. Every
 * binder sets each property it owns on each call, so a recycled view loses the previous row's
 * state. Attachment binding is driven by AttachmentStatusViewState, so the button, status line,
 * progress bar and inline picture of one row should be bound from the same status. Image binders
 * are extensions on a Glide RequestManager and clear the target view before deciding whether to
 * load anything.
 */
package com.welnemex.conversations.conversation.list

import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import com.welnemex.android.common.ui.setProgressCompat
import com.welnemex.conversations.isOnlyEmojis
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.Size
import com.welnemex.conversations.common.GlideUrlFactories
import com.welnemex.conversations.common.RoundedCornerDrawable
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.common.util.replaceVerticalPadding
import com.welnemex.conversations.common.util.ensureViewHitRectForTouchSize
import com.welnemex.conversations.conversation.AttachmentStatusViewState
import com.welnemex.conversations.conversation.AuthorViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.welnemex.conversations.conversation.hasName
import com.welnemex.conversations.conversation.model.Direction
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.conversations.R

import java.io.File
import java.time.Instant

/**
 * Default-method mixin; an implementer gets all binders, and the RequestManager and view
 * extensions are callable only inside its scope.
 */
interface ConversationBinders : OptionSideEffects {

    fun bindAttachmentButton(
        rowView: View,
        actionButton: TextView,
        viewState: ConversationDetailsItemViewState.AttachmentViewState,
        openAttachmentClickListener: (attachmentId: AttachmentId, filename: String) -> Unit,
        downloadAttachmentClickListener: (attachmentId: AttachmentId) -> Unit,
    ) {
        // Only Idle shows the button; the row's click then opens the local file if one exists,
        // otherwise it requests a download.
        if (viewState.status is AttachmentStatusViewState.Idle) {
            actionButton.isVisible = true
            if (viewState.localFile.isDefined()) {
                actionButton.text = actionButton.resources.getString(R.string.open)
                rowView.setOnClickListener {
                    openAttachmentClickListener(viewState.attachmentId, viewState.filename)
                }
            } else {
                actionButton.text = actionButton.resources.getString(R.string.download)
                rowView.setOnClickListener {
                    downloadAttachmentClickListener(viewState.attachmentId)
                }
            }
        } else {
            // Invisible rather than gone, so the button keeps its layout space. UploadFailed and
            // DownloadFailed leave any click listener already on the row unchanged; only active
            // transfers drop it.
            actionButton.isInvisible = true
            if (viewState.status is AttachmentStatusViewState.Uploading ||
                viewState.status is AttachmentStatusViewState.Downloading
            ) {
                rowView.setOnClickListener(null)
            }
        }
    }

    fun TimestampView.bindAttachmentMicrocopy(
        attachmentStatusViewState: AttachmentStatusViewState,
        showAuthorAndTimestamp: Boolean,
        author: AuthorViewState,
        direction: Direction,
        timestamp: Instant,
    ) {
        // Chooses the status line text; a transfer state takes priority over the author and
        // timestamp.
        val isUploading = attachmentStatusViewState is AttachmentStatusViewState.Uploading
        when {
            isUploading -> {
                setMicroCopy(resources.getString(R.string.uploading_ellipsized))
            }

            attachmentStatusViewState is AttachmentStatusViewState.Downloading -> {
                setMicroCopy(resources.getString(R.string.downloading_ellipsized))
            }

            attachmentStatusViewState is AttachmentStatusViewState.UploadFailed -> {
                setMicroCopy(resources.getString(R.string.upload_failed_tap_to_retry))
            }

            attachmentStatusViewState is AttachmentStatusViewState.DownloadFailed -> {
                setMicroCopy(resources.getString(R.string.download_failed_tap_to_retry))
            }

            attachmentStatusViewState is AttachmentStatusViewState.Idle -> {
                // Incoming rows prefix the author's first name when one exists. Any other
                // direction leaves the previous text in place.
                when (direction) {
                    Direction.INCOMING -> {
                        if (author.hasName()) {
                            setTimestamp(timestamp.toEpochMilli(), "${author.firstName}・")
                        } else {
                            setTimestamp(timestamp.toEpochMilli())
                        }
                    }

                    Direction.OUTGOING -> {
                        setTimestamp(timestamp.toEpochMilli())
                    }

                    else -> {}
                }
            }
        }

        // Transfer and failure messages are always shown; the idle timestamp line follows
        // showAuthorAndTimestamp.
        when (attachmentStatusViewState) {
            is AttachmentStatusViewState.Idle ->
                isVisible = showAuthorAndTimestamp

            is AttachmentStatusViewState.Uploading,
            is AttachmentStatusViewState.Downloading,
            is AttachmentStatusViewState.UploadFailed,
            is AttachmentStatusViewState.DownloadFailed,
            -> {
                isVisible = true
            }
        }

        // Failure states get a leading warning icon tinted with the error colour. Otherwise null
        // is passed, which clears an icon left by a recycled row.
        val showWarning =
            attachmentStatusViewState is AttachmentStatusViewState.DownloadFailed ||
                    attachmentStatusViewState is AttachmentStatusViewState.UploadFailed
        val warningDrawable =
            when (showWarning) {
                true -> {
                    ContextCompat
                        .getDrawable(context, R.drawable.icon_circle_warning_18)
                        ?.also { iconWarning ->
                            iconWarning.setColorFilter(
                                context.getColorIntFromAttr(R.attr.error_background_color),
                                PorterDuff.Mode.MULTIPLY
                            )
                        }
                }

                false -> {
                    null
                }
            }
        setCompoundDrawablesWithIntrinsicBounds(warningDrawable, null, null, null)
    }

    fun TextView.bindAutoReply(state: ConversationDetailsItemViewState.AutoReplyViewState) {
        val text = state.text
        val spannableText = SpannableString(text)
        val textColor =
            context.getColorIntFromAttr(R.attr.body_text_secondary_color)
        spannableText.setSpan(
            ForegroundColorSpan(textColor), state.text.length, text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this.text = spannableText
        // Emoji-only text is drawn at 32 instead of 16.
        textSize = if (text.isOnlyEmojis()) 32f else 16f
    }

    fun RequestManager.bindAvatar(
        photoView: ImageView,
        author: AuthorViewState,
        isLastInGroup: Boolean,
        clickListener: () -> Unit,
    ) {
        photoView.ensureViewHitRectForTouchSize()
        // Cancels any pending Glide load into this view, so a late result from the previous row
        // cannot land here.
        clear(photoView)
        val photoUrl = author.avatarUrl
        // Only the last message of a group with a non-blank avatar URL shows the photo. Otherwise
        // the view is blanked, unclickable and hidden from focus and accessibility.
        if (photoUrl.isNullOrBlank() || !isLastInGroup) {
            photoView.setImageDrawable(null)
            photoView.setOnClickListener(null)
            photoView.isFocusable = false
            photoView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            photoView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            photoView.isFocusable = true
            loadAgentAvatar(photoUrl, photoView)
            photoView.setOnClickListener { clickListener() }
        }
    }

    fun TimestampView.bindIncomingAutoReply(
        timestamp: Instant,
        included: Boolean,
    ) {
        isVisible = included
        // Prefixes the timestamp with the auto-reply label and a ・ separator.
        setTimestamp(
            timestamp.toEpochMilli(),
            "${context.getString(R.string.auto_reply)}・"
        )
    }

    fun TimestampView.bindIncomingSentAt(
        author: AuthorViewState,
        timestamp: Instant,
        included: Boolean,
    ) {
        // Same author prefix rule as the idle incoming branch of bindAttachmentMicrocopy.
        isVisible = included
        if (author.hasName()) {
            setTimestamp(timestamp.toEpochMilli(), "${author.firstName}・")
        } else {
            setTimestamp(timestamp.toEpochMilli())
        }
    }

    fun RequestManager.bindInlinedPicture(
        imageView: ImageView,
        attachmentId: AttachmentId,
        statusViewState: AttachmentStatusViewState,
        localFile: Option<File> = None,
        size: Option<Size>,
        url: String,
        downloadListener: (AttachmentId) -> Unit,
    ) {
        // Clears the view first, so it stays blank whenever no load follows below.
        clear(imageView)
        when (localFile) {
            is None -> {
                // There is no local file, attempt download
                if (statusViewState is AttachmentStatusViewState.Idle) {
                    // A download is requested only while Idle; an active or failed download does
                    // not trigger another on rebind.
                    downloadListener(attachmentId)
                }
            }

            is Some -> {
                // Local file exists
                if (statusViewState is AttachmentStatusViewState.Idle ||
                    statusViewState is AttachmentStatusViewState.Uploading ||
                    statusViewState is AttachmentStatusViewState.UploadFailed
                ) {
                    // A local file is shown for Idle, Uploading and UploadFailed. With Downloading
                    // or DownloadFailed the view stays cleared.
                    val resources = imageView.context.resources
                    val placeholderColor =
                        imageView.context.getColorIntFromAttr(R.attr.primary_content_background_color)
                    val placeholderDrawable = RoundedCornerDrawable(
                        context = imageView.context,
                        backgroundColor = placeholderColor,
                    )
                    // Rounded placeholder while the local file loads; nothing is written to the disk cache.
                    val editMessagePlaceholderOptions = RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(placeholderDrawable)
                        .transforms(
                            CenterCrop(),
                            RoundedCorners(
                                resources.getDimensionPixelSize(R.dimen.bubble_corner_radius_small)
                            )
                        )
                    // Loads straight from the local File with centre crop, then the small bubble
                    // corner radius.
                    load(localFile.value)
                        .apply(editMessagePlaceholderOptions)
                        .into(imageView)
                }
            }
        }
    }

    fun ProgressBar.bindProgress(attachmentStatusViewState: AttachmentStatusViewState) {
        // Only Uploading and Downloading show progress.
        when (attachmentStatusViewState) {
            is AttachmentStatusViewState.Uploading -> {
                bindProgress(attachmentStatusViewState.progress)
            }

            is AttachmentStatusViewState.Downloading -> {
                bindProgress(attachmentStatusViewState.progress)
            }

            else -> {
                // Resets to 0 on hide. The private bindProgress never lowers the value, so a
                // recycled bar would otherwise stay stuck at the last transfer's level.
                isVisible = false
                resetProgress()
            }
        }
    }

    fun TextView.bindText(state: ConversationDetailsItemViewState.MessageViewState) {
        // The edited label is appended after a space and coloured as secondary text.
        val editedTag = if (state.wasEdited) {
            " ${context.getString(R.string.edited)}"
        } else {
            ""
        }
        val text = state.text + editedTag
        val spannableText = SpannableString(text)
        val textColor =
            context.getColorIntFromAttr(R.attr.body_text_secondary_color)
        // The span covers only the appended tag: with text "Hi" (length 2) and a tag of length n,
        // it spans 2 to 2+n. An unedited message gives an empty span.
        spannableText.setSpan(
            ForegroundColorSpan(textColor), state.text.length, text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this.text = spannableText
        // The emoji check runs on the combined text, so it includes the edited tag.
        textSize = if (text.isOnlyEmojis()) 32f else 16f
    }

    fun View.bindVerticalPadding(isFirst: Boolean, isLast: Boolean) {
        val firstOfAuthorPadding = resources.getDimensionPixelSize(R.dimen.spacing_xsmall)
        val groupedPadding = resources.getDimensionPixelSize(R.dimen.spacing_xxsmall)

        // Example: a lone message gets xsmall above and below. A first message gets xsmall above
        // and xxsmall below, so messages in one group sit tighter than separate groups.
        when {
            isFirst && isLast -> {
                // There are no other messages in this group
                replaceVerticalPadding(firstOfAuthorPadding, firstOfAuthorPadding)
            }
            isFirst -> {
                // This is the first message in a group
                replaceVerticalPadding(firstOfAuthorPadding, groupedPadding)
            }
            isLast -> {
                // This is the last message in a group
                replaceVerticalPadding(groupedPadding, firstOfAuthorPadding)
            }
            else -> {
                // This is a message in the middle of a group
                replaceVerticalPadding(groupedPadding, groupedPadding)
            }
        }
    }

    fun RequestManager.loadAgentAvatar(url: String, photoView: ImageView) {
        // Skips the disk and memory caches so each bind fetches the avatar fresh. Meanwhile, the
        // thumbnail request shows any cached copy, and the placeholder shows until either request
        // succeeds.
        load(GlideUrlFactories.forceLoadIfNecessary(url))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .thumbnail(
                // Show the cached copy, if any, while the fresh one loads
                load(GlideUrlFactories.loadFromCacheIfAvailable(url))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .circleCrop()
            )
            .placeholder(R.drawable.chat_avatar_placeholder)
            .circleCrop()
            .into(photoView)
    }

    /**
     * Progress arrives as a fraction: 0.42 becomes 42. If the bar already shows 60, a value of 42
     * is ignored, and only resetProgress brings it back down.
     */
    private fun ProgressBar.bindProgress(progress: Float) {
        isVisible = true
        // Progress never moves backwards
        val progressValue = (progress * 100).toInt()
        if (progressValue >= getProgress()) {
            setProgressCompat(progressValue)
        }
    }

    private fun ProgressBar.resetProgress() {
        // Resetting to 0 is the only path that lowers the bar.
        setProgressCompat(0)
    }
}
