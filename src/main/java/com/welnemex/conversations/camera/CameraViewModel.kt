/*
 * Drives the camera screen through three steps. onPhotoTaken copies the captured bytes to a file
 * and switches the state to a preview. onSendPressed validates that file and adds it to the
 * conversation. onBackPressed drops the preview. Navigation and failure toasts go out as one-shot
 * events, and all three use cases are cleared when the view model is.
 */
package com.welnemex.conversations.camera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import arrow.core.None
import arrow.core.Some
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.conversations.attachable.model.asAttachable
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachment.model.AttachmentFileInfo
import com.welnemex.conversations.attachment.usecase.ValidateAttachmentFilesUseCase
import com.welnemex.conversations.attachment.usecase.ValidateFileError
import com.welnemex.conversations.camera.usecase.CopyFileUseCase
import com.welnemex.conversations.conversation.model.ConversationId

/**
 * A taken picture is saved to the file cache and previewed; sending it checks it like any picked
 * file and adds it to the conversation's draft.
 */
class CameraViewModel(
    private val conversationId: ConversationId,
    private val copyFileUseCase: CopyFileUseCase,
    private val validateAttachmentFilesUseCase: ValidateAttachmentFilesUseCase,
    private val addAttachableUseCase: AddAttachableUseCase,
) : ViewModel() {

    private val mutableViewState = MutableLiveData(CameraViewState())
    val viewState: LiveData<CameraViewState> = mutableViewState
    val navigateToConversation = SingleLiveEvent<Unit>()
    val navigateToConversationWithError = SingleLiveEvent<Pair<AttachmentFileInfo, ValidateFileError>>()
    val toastFailure = SingleLiveEvent<Unit>()

    /**
     * Called on the capture thread.
     */
    fun onPhotoTaken(data: ByteArray) {
        // Assigning LiveData.value requires the main thread, so the copy callback is expected to
        // arrive there even though this method runs on the capture thread. On success the file
        // info holds the URI string, the fixed name and MIME type, and the byte count (a
        // 2,000,000-byte capture gives 2000000L).
        copyFileUseCase.execute(CopyFileUseCase.Params(PHOTO_FILENAME, data)) { uri ->
            when (uri) {
                is Some -> mutableViewState.value = CameraViewState(
                    Some(CameraViewState.Photo(uri.value, AttachmentFileInfo(uri.value.toString(), PHOTO_FILENAME, PHOTO_MIME_TYPE, data.size.toLong())))
                )
                is None -> toastFailure.call()
            }
        }
    }

    /**
     * Called on the capture thread.
     */
    fun onPhotoError() {
        // postValue hands the value over to the main thread, which the capture thread can't set
        // directly.
        toastFailure.postValue(Unit)
    }

    fun onSendPressed() {
        // Does nothing unless a preview is showing, so a press while the live camera is shown is
        // ignored.
        val photo = mutableViewState.value?.photo?.orNull() ?: return
        validateAttachmentFilesUseCase.execute(listOf(photo.fileInfo)) { result ->
            val failure = result.failures.firstOrNull()
            if (failure != null) {
                navigateToConversationWithError.value = failure
            } else {
                // Reached only when validation reported no failure. The valid files are turned
                // into attachables and added to this conversation, and navigation back happens
                // once that completes.
                addAttachableUseCase.execute(AddAttachableUseCase.Params(conversationId, result.validFiles.map { it.asAttachable() })) {
                    navigateToConversation.call()
                }
            }
        }
    }

    fun onCameraPermissionRevoked() {
        navigateToConversation.call()
    }

    /**
     * Back from a preview returns to the camera; otherwise the host handles it.
     */
    fun onBackPressed(): Boolean {
        if (mutableViewState.value?.photo is Some) {
            // Going back to the default state, with no photo, brings back the live camera.
            // Returning true tells the host the press was handled.
            mutableViewState.value = CameraViewState()
            return true
        }
        return false
    }

    override fun onCleared() {
        // Every use case this view model started is cleared along with it.
        copyFileUseCase.clear()
        validateAttachmentFilesUseCase.clear()
        addAttachableUseCase.clear()
    }

    private companion object {
        const val PHOTO_FILENAME = "photo.jpg"
        const val PHOTO_MIME_TYPE = "image/jpeg"
    }
}
