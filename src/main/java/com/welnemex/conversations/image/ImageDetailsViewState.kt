package com.welnemex.conversations.image

import com.welnemex.conversations.attachment.usecase.GetAttachmentFileUseCase

/**
 * The full-screen picture: loading, shown from its stored file, or not on the device.
 */
interface ImageDetailsViewState

object Loading : ImageDetailsViewState

data class Loaded(val storedFile: GetAttachmentFileUseCase.AttachmentFile) : ImageDetailsViewState

object Failure : ImageDetailsViewState
