/*
 * Builds the camera view model through ViewModelProvider, so an owner that already holds one gets
 * that same instance back.
 */
package com.welnemex.conversations.camera

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachment.usecase.ValidateAttachmentFilesUseCase
import com.welnemex.conversations.camera.usecase.CopyFileUseCase
import com.welnemex.conversations.conversation.model.ConversationId

class CameraViewModelFactory(
    private val copyFileUseCase: CopyFileUseCase,
    private val validateAttachmentFilesUseCase: ValidateAttachmentFilesUseCase,
    private val addAttachableUseCase: AddAttachableUseCase,
) {
    fun createViewModel(owner: ViewModelStoreOwner, conversationId: ConversationId): CameraViewModel =
        ViewModelProvider(owner, viewModelFactory {
            // This lambda runs only when the owner's store has no CameraViewModel yet. A later
            // call with another conversation id still returns the first instance, bound to its
            // original id.
            CameraViewModel(conversationId, copyFileUseCase, validateAttachmentFilesUseCase, addAttachableUseCase)
        })[CameraViewModel::class.java]
}
