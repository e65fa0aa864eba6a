package com.welnemex.conversations.attachable.model

import arrow.core.Either
import com.welnemex.conversations.attachment.model.ValidatedAttachmentFileInfo
import com.welnemex.conversations.noun.model.NounInfo

/**
 * Something waiting in the composer to go with the next message: a noun or a file.
 */
typealias Attachable = Either<NounInfo, ValidatedAttachmentFileInfo>

fun NounInfo.asAttachable(): Attachable = Either.Left(this)

fun ValidatedAttachmentFileInfo.asAttachable(): Attachable = Either.Right(this)

/**
 * A noun is known by what it names, a file by where it is, so the same item is never added twice.
 */
fun Attachable.getAttachableId(): AttachableId =
    fold(
        { AttachableId("noun:${it.source}:${it.type}:${it.referenceId}") },
        { AttachableId("file:${it.uri}") },
    )

val Attachable.attachableId: AttachableId
    @JvmName("attachableIdProperty")
    get() = getAttachableId()
