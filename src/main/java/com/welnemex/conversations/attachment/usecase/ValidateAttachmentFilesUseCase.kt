package com.welnemex.conversations.attachment.usecase

import com.welnemex.conversations.attachment.model.AttachmentFileInfo
import com.welnemex.conversations.attachment.model.ValidatedAttachmentFileInfo
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.mapper.filenameExtension
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * Splits picked files into the ones that can be attached and the ones that can't, with the reason.
 */
class ValidateAttachmentFilesUseCase(
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job,
) : SingleUseCase<List<AttachmentFileInfo>, ValidateAttachmentFilesUseCase.Result>(ioScheduler, uiScheduler, logger, parentJob) {

    data class Result(
        val validFiles: List<ValidatedAttachmentFileInfo>,
        val failures: List<Pair<AttachmentFileInfo, ValidateFileError>>,
    )

    override suspend fun run(params: List<AttachmentFileInfo>): Result {
        val checked = params.map { it to validate(it) }
        return Result(
            validFiles = checked.filter { it.second == null }
                .map { (file, _) -> ValidatedAttachmentFileInfo(file.uri, file.filename, file.mimeType, file.fileSizeInBytes) },
            failures = checked.mapNotNull { (file, error) -> error?.let { file to it } },
        )
    }

    /**
     * The type is checked first, so a large file of a wrong type reports the type.
     */
    fun validate(file: AttachmentFileInfo): ValidateFileError? = when {
        file.filename.filenameExtension().lowercase() !in validFileTypes -> ValidateFileError.InvalidFileType
        file.fileSizeInBytes > MAX_FILE_SIZE_IN_BYTES -> ValidateFileError.FileTooLarge
        else -> null
    }

    companion object {
        /** File name extensions the conversations accept. */
        val validFileTypes = listOf("jpg", "jpeg", "png", "gif", "heic", "pdf", "doc", "docx", "xls", "xlsx", "txt", "csv")

        const val MAX_FILE_SIZE_IN_BYTES = 10L * 1024 * 1024
    }
}
