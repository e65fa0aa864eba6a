package com.welnemex.conversations.attachment.usecase

/**
 * Why a picked file can't be attached.
 */
sealed class ValidateFileError {
    object FileTooLarge : ValidateFileError()
    object InvalidFileType : ValidateFileError()
}
