/*
 * Converts attachment rows between a Cursor position and an Attachment, in both directions, for
 * AttachmentDao. toAttachment reads the current row column by column and toContentValues writes
 * the same columns back, so the two must change together. Direction is stored as a 1/0 flag and
 * status as an integer code from 1 to 5 through the two private status functions. An absent image
 * size is stored as zero height and width.
 */
package com.welnemex.android.database.conversation

import android.database.Cursor
import arrow.core.none
import arrow.core.some
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.DatabaseValueUtil
import com.welnemex.android.database.framework.util.getInstantFromLong
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getString
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.model.AttachmentDirection
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.attachment.model.Size
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction

public fun Cursor.toAttachment(): Attachment {
    // Both dimensions are read up front because imageSize needs both of them. For example, height
    // 480 with width 640 gives Some(Size), while height 480 with width 0 gives None.
    val imageHeight = getInt(AttachmentTable.HEIGHT)
    val imageWidth = getInt(AttachmentTable.WIDTH)
    return Attachment(
        attachmentId = AttachmentId(getString(AttachmentTable.WELNEMEX_ID)),
        conversationId = ConversationId(getString(AttachmentTable.CONVERSATION_ID)),
        author = Author(UserId(getString(AttachmentTable.USER_ID))),
        direction = when (getInt(AttachmentTable.IS_OUTGOING)) {
            // Only 1 means outgoing. The 0 written by toContentValues, and any other value, reads
            // back as INCOMING.
            1 -> Direction.OUTGOING
            else -> Direction.INCOMING
        },
        filename = getString(AttachmentTable.FILENAME),
        timestamp = getInstantFromLong(AttachmentTable.TIMESTAMP),
        fileSizeInBytes = getLong(AttachmentTable.FILE_SIZE_IN_BYTES),
        status = getInt(AttachmentTable.STATUS).toAttachmentStatus(),
        mimeType = getString(AttachmentTable.MIME_TYPE),
        imageSize = if (imageHeight > 0 && imageWidth > 0) {
            // Because a missing size is written as 0, a round trip of None gives None again. A
            // stored Size with a zero dimension also reads back as None.
            Size(height = imageHeight, width = imageWidth).some()
        } else {
            none()
        }
    )
}

public fun Attachment.toContentValues(): DatabaseColumnContentValues =
    DatabaseColumnContentValues().apply {
        put(AttachmentTable.WELNEMEX_ID, attachmentId.id)
        put(AttachmentTable.USER_ID, author.userId.id)
        put(AttachmentTable.CONVERSATION_ID, conversationId.id)
        put(AttachmentTable.IS_OUTGOING, if (direction == Direction.OUTGOING) 1 else 0)
        put(AttachmentTable.FILE_SIZE_IN_BYTES, fileSizeInBytes)
        put(AttachmentTable.FILENAME, filename)
        put(AttachmentTable.MIME_TYPE, mimeType)
        // The value is stored as a long through asDatabaseLongValue and read back with
        // getInstantFromLong.
        put(AttachmentTable.TIMESTAMP, DatabaseValueUtil.asDatabaseLongValue(timestamp))
        put(AttachmentTable.STATUS, status.toInt())

        // Missing image size is stored as 0
        put(AttachmentTable.HEIGHT, imageSize.orNull()?.height ?: 0)
        put(AttachmentTable.WIDTH, imageSize.orNull()?.width ?: 0)
    }

/**
 * Encodes status and direction together in one code that must match toAttachmentStatus. For
 * example, Failed(UPLOAD) is written as 5 and reads back as Failed(UPLOAD).
 */
private fun AttachmentStatus.toInt(): Int = when (this) {
    AttachmentStatus.Idle -> 1
    is AttachmentStatus.Pending -> when (direction) {
        AttachmentDirection.DOWNLOAD -> 2
        AttachmentDirection.UPLOAD -> 3
    }

    is AttachmentStatus.Failed -> when (direction) {
        AttachmentDirection.DOWNLOAD -> 4
        AttachmentDirection.UPLOAD -> 5
    }
}

/**
 * An unknown code such as 0 or 6 does not fall back to a default. It throws IllegalStateException,
 * which fails the whole row conversion.
 */
private fun Int.toAttachmentStatus(): AttachmentStatus = when (this) {
    1 -> AttachmentStatus.Idle
    2 -> AttachmentStatus.Pending(AttachmentDirection.DOWNLOAD)
    3 -> AttachmentStatus.Pending(AttachmentDirection.UPLOAD)
    4 -> AttachmentStatus.Failed(AttachmentDirection.DOWNLOAD)
    5 -> AttachmentStatus.Failed(AttachmentDirection.UPLOAD)
    else -> throw IllegalStateException(
        "Invalid database state, attachment status should be within 1-5"
    )
}
