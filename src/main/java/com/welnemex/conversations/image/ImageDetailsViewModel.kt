/*
 * Exposes one LiveData state for the image screen, set to Loading before every fetch and then to
 * Failure or Loaded from the use case result.
 */
package com.welnemex.conversations.image

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.usecase.GetAttachmentFileUseCase

/**
 * Loads the attachment's stored file; a retry loads it again.
 */
class ImageDetailsViewModel(
    private val attachmentId: AttachmentId,
    private val getAttachmentFileUseCase: GetAttachmentFileUseCase,
) : ViewModel() {

    private val mutableViewState = MutableLiveData<ImageDetailsViewState>()
    val viewState: LiveData<ImageDetailsViewState> = mutableViewState

    init {
        load()
    }

    fun onRetry() = load()

    private fun load() {
        // Loading is set first, so a retry after Failure shows progress again.
        mutableViewState.value = Loading
        // The first branch of fold, the error side, becomes Failure; the second wraps the file in
        // Loaded.
        getAttachmentFileUseCase.execute(attachmentId) { file ->
            mutableViewState.value = file.fold({ Failure }, { Loaded(it) })
        }
    }

    /**
     * Releases the use case when the view model is cleared.
     */
    override fun onCleared() {
        getAttachmentFileUseCase.clear()
    }
}
