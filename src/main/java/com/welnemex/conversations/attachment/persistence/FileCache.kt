package com.welnemex.conversations.attachment.persistence

import arrow.core.Either
import java.io.File

/**
 * Attachment files kept on the device, one directory per attachment id under [cacheDirectory].
 * On Android java.io.tmpdir is the app's cache directory.
 */
class FileCache(
    private val cacheDirectory: File = File(System.getProperty("java.io.tmpdir"), "conversations"),
) {

    fun destinationFile(id: String, filename: String): File =
        File(File(cacheDirectory, id).apply { mkdirs() }, File(filename).name)

    /**
     * The stored file of an attachment, or null when it has not been downloaded or copied here.
     */
    fun get(id: String, filename: String): File? =
        File(File(cacheDirectory, id), File(filename).name).takeIf { it.isFile }

    /**
     * Writes [data] as the file of [id]; null when it could not be written.
     */
    fun saveTemporaryFile(id: String, filename: String, data: ByteArray): Either<Throwable, StoredFile> =
        Either.catch { StoredFile(destinationFile(id, filename).apply { writeBytes(data) }) }

    /**
     * Deletes every stored attachment file.
     */
    fun clear() {
        cacheDirectory.deleteRecursively()
    }

    data class StoredFile(val file: File)
}
