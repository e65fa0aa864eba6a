/*
 * Builds a ViewModelProvider.Factory per attachment, pairing the given id with the shared use case
 * in each new ImageDetailsViewModel.
 */
package com.welnemex.conversations.image

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.usecase.GetAttachmentFileUseCase

class ImageDetailsViewModelFactory(
    private val getAttachmentFileUseCase: GetAttachmentFileUseCase,
) {
    /**
     * Each call yields a new factory bound to this attachmentId.
     */
    fun create(attachmentId: AttachmentId): ViewModelProvider.Factory = viewModelFactory {
        ImageDetailsViewModel(attachmentId, getAttachmentFileUseCase)
    }
}
