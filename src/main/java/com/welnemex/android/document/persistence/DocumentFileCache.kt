package com.welnemex.android.document.persistence

import android.content.Context
import com.welnemex.android.document.model.DocumentId
import java.io.File
import java.util.UUID

/**
 * The downloaded documents of one profile on this device, each kept in a file named after it under
 * the app's cache, so profiles never see each other's files.
 */
class DocumentFileCache(
    context: Context,
    localUserId: UUID,
) {
    private val directory = File(File(context.cacheDir, "documents"), localUserId.toString())

    /** Where the document is, or goes once downloaded. */
    fun file(documentId: DocumentId): File {
        directory.mkdirs()
        return File(directory, "${documentId.id}.pdf")
    }

    /** Removes every document this profile downloaded. */
    fun clear() {
        directory.deleteRecursively()
    }
}
