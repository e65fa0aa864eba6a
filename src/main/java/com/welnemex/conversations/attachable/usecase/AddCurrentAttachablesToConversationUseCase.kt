/*
 * Turns one conversation's current draft into outgoing elements. It takes the draft once, maps
 * each noun to a Noun and each file to an Attachment with a fresh id, saves them, then clears the
 * draft. bimap keeps each item on its Either side, so the later fold picks the right repository.
 * File contents are copied into FileCache under the new attachment id and file name, the same key
 * GetAttachmentFileUseCase reads, before the record is saved. All items share one author, and each
 * gets its own timestamp from the injected clock.
 */
package com.welnemex.conversations.attachable.usecase

import android.content.ContentResolver
import android.net.Uri
import arrow.core.none
import com.welnemex.conversations.attachable.model.Attachable
import com.welnemex.conversations.attachable.persistence.DraftAttachablesRepository
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.model.AttachmentDirection
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.attachment.model.ValidatedAttachmentFileInfo
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.attachment.persistence.FileCache
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.common.persistence.UserRepository
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.IdFactory
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.model.NounId
import com.welnemex.conversations.noun.model.NounInfo
import com.welnemex.conversations.noun.model.NounStatus
import com.welnemex.conversations.noun.persistence.NounRepository
import java.io.File
import java.time.Clock
import java.time.Instant
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.reactive.awaitFirst

/**
 * Sends what waits in a conversation's composer: each noun is stored PENDING and each file (a file
 * or a content uri) is copied into the file cache and stored Pending(UPLOAD), for the sync processors to send. The
 * composer is emptied afterwards.
 */
class AddCurrentAttachablesToConversationUseCase(
    private val draftAttachablesRepository: DraftAttachablesRepository,
    private val fileCache: FileCache,
    private val contentResolver: ContentResolver,
    private val attachmentRepository: AttachmentRepository,
    private val userRepository: UserRepository,
    private val clock: Clock,
    private val idFactory: IdFactory,
    private val nounRepository: NounRepository,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job,
) : SingleUseCase<ConversationId, Unit>(ioScheduler, uiScheduler, logger, parentJob) {

    override suspend fun run(params: ConversationId) {
        // The repository's processor always holds a value, so this returns the draft as it is now
        // instead of waiting. An empty draft saves nothing but is still cleared.
        val attachables: Collection<Attachable> = draftAttachablesRepository.getAttachables(params).awaitFirst()
        // Read once, so every item carries the same author.
        val author = Author(userRepository.getCurrentUserIdSync())
        // Every file is read and copied before anything is stored, so a failing item stores nothing.
        val pending = attachables.map { attachable ->
            attachable.bimap(
                { it.toPendingNoun(params, author) },
                { it.toPendingUpload(params, author) },
            )
        }
        // Saved in draft order. A save that throws ends the run before the draft is cleared.
        pending.forEach { item ->
            item.fold({ nounRepository.saveNoun(it) }, { attachmentRepository.saveAttachment(it) })
        }
        // Reached only after every copy and save succeeded.
        draftAttachablesRepository.clear(params)
    }

    /**
     * Keeps the noun's descriptive fields as they are, and adds a new id, the author, the current
     * time, the outgoing direction and PENDING status.
     */
    private fun NounInfo.toPendingNoun(conversationId: ConversationId, author: Author) = Noun(
        conversationId = conversationId,
        elementId = NounId(idFactory.createNewId()),
        author = author,
        timestamp = Instant.now(clock),
        direction = Direction.OUTGOING,
        source = source,
        type = type,
        referenceId = referenceId,
        title = title,
        details = details,
        amount = amount,
        description = description,
        status = NounStatus.PENDING,
    )

    /**
     * The file is copied before the record is built, so the saved record already has its file in
     * the cache. Naming the directory after the new id keeps two files with the same name apart.
     */
    private fun ValidatedAttachmentFileInfo.toPendingUpload(conversationId: ConversationId, author: Author): Attachment {
        val attachmentId = AttachmentId(idFactory.createNewId())
        // destinationFile also creates the directory, and it keeps only the last part of filename,
        // so the copy stays inside that directory.
        val destination = fileCache.destinationFile(attachmentId.id, filename)
        val picked = Uri.parse(uri)
        if (picked.scheme == ContentResolver.SCHEME_CONTENT) {
            // a file picked on the device is read through its provider, as a taken picture is saved
            val input = requireNotNull(contentResolver.openInputStream(picked)) { "Attachment $filename can't be read: $uri" }
            // use closes both streams even when copying throws.
            input.use { destination.outputStream().use { output -> input.copyTo(output) } }
        } else {
            val source = picked.path?.let(::File)
            // A uri with no path, or one that names a directory or a missing file, fails here
            // before anything is copied.
            require(source != null && source.isFile) { "Attachment $filename is not a readable file: $uri" }
            // overwrite replaces a file left at the destination instead of throwing.
            source.copyTo(destination, overwrite = true)
        }
        // The size comes from the validated info, and the image dimensions are left unset.
        // Pending(UPLOAD) marks the attachment as waiting to be sent.
        return Attachment(
            attachmentId = attachmentId,
            conversationId = conversationId,
            author = author,
            direction = Direction.OUTGOING,
            filename = filename,
            timestamp = Instant.now(clock),
            fileSizeInBytes = fileSizeInBytes,
            status = AttachmentStatus.Pending(AttachmentDirection.UPLOAD),
            mimeType = mimeType,
            imageSize = none(),
        )
    }
}
