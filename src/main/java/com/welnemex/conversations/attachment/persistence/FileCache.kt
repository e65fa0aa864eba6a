package com.welnemex.conversations.attachment.persistence

import java.io.File

/**
 * Attachment files kept on the device, one directory per attachment id under [cacheDirectory].
 */
class FileCache(private val cacheDirectory: File) {

    fun destinationFile(id: String, filename: String): File =
        File(File(cacheDirectory, id).apply { mkdirs() }, File(filename).name)

    /**
     * The stored file of an attachment, if it has been downloaded or copied here.
     */
    fun getFile(id: String): File? =
        File(cacheDirectory, id).listFiles()?.firstOrNull { it.isFile }
}
