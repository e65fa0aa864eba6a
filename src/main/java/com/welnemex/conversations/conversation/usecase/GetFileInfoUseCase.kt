/*
 * For each picked Uri, queries the ContentResolver for display name and size, and asks it for the
 * MIME type. It builds one AttachmentFileInfo per described file, in input order.
 */
package com.welnemex.conversations.conversation.usecase

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import com.welnemex.conversations.attachment.model.AttachmentFileInfo
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * Reads the name, type and size of picked files; a file the resolver can't describe is left out.
 */
class GetFileInfoUseCase(
    private val contentResolver: ContentResolver,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job,
) : SingleUseCase<List<Uri>, List<AttachmentFileInfo>>(ioScheduler, uiScheduler, logger, parentJob) {

    /**
     * mapNotNull drops a Uri when query returns null or the cursor has no first row. use closes
     * the cursor on every path.
     */
    override suspend fun run(params: List<Uri>): List<AttachmentFileInfo> = params.mapNotNull { uri ->
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return@use null
            // getColumnIndexOrThrow throws if the provider omits either column, and a missing MIME
            // type becomes application/octet-stream.
            AttachmentFileInfo(
                uri = uri.toString(),
                filename = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)),
                mimeType = contentResolver.getType(uri) ?: "application/octet-stream",
                fileSizeInBytes = cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)),
            )
        }
    }
}
