/*
 * Offers two ways to put pictures into one conversation's draft: a camera tap handed to the target
 * fragment through Callbacks, or several images chosen with the system content picker. Chosen uris
 * go to GetFileInfoUseCase, then to ValidateAttachmentFilesUseCase, and the files that pass are
 * stored as attachables by AddAttachableUseCase before the sheet closes. The conversation id must
 * be put in the arguments by newInstance before it is first read. The camera tap and the reveal
 * animation need a target fragment that implements Callbacks; without one they do nothing.
 */
package com.welnemex.conversations.attach

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.welnemex.conversations.attachable.model.asAttachable
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachment.usecase.ValidateAttachmentFilesUseCase
import com.welnemex.conversations.common.fragment.InjectedBottomSheetDialogFragment
import com.welnemex.conversations.common.recycler.viewBindings
import com.welnemex.conversations.common.util.BottomSheetAnimator
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.usecase.GetFileInfoUseCase
import com.example.conversations.R
import com.example.conversations.databinding.FragmentAttachImageSheetBinding
import org.kodein.di.generic.instance

/**
 * The sheet that adds a picture to the conversation's draft: the camera, which its target fragment
 * opens once the camera permission is granted, or pictures chosen from the device.
 */
@Suppress("DEPRECATION")
class AttachImageFragmentDialog : InjectedBottomSheetDialogFragment(), BottomSheetAnimator {

    /**
     * Implemented by the target fragment, which owns the permission request code, the point the
     * reveal grows from, and opening the camera.
     */
    interface Callbacks {
        fun getCameraRequestCode(): Int
        fun getImageAnimationFocusPoint(): Point
        fun onCameraClicked()
    }

    private val getFileInfoUseCase: GetFileInfoUseCase by instance()
    private val validateAttachmentFilesUseCase: ValidateAttachmentFilesUseCase by instance()
    private val addAttachableUseCase: AddAttachableUseCase by instance()
    private val views by viewBindings(FragmentAttachImageSheetBinding::bind)
    /**
     * Looked up on each access rather than stored, so it is null when there is no target fragment
     * or the target does not implement Callbacks, and every use is then skipped.
     */
    private val callbacks: Callbacks? get() = targetFragment as? Callbacks

    /**
     * Lazy so the arguments are read only after they are attached; the !! throws if the fragment
     * was built without newInstance.
     */
    private val conversationId: ConversationId by lazy {
        ConversationId(requireArguments().getString(KEY_CONVERSATION_ID)!!)
    }

    /**
     * Registered when the fragment is constructed, because the Activity Result API needs
     * registration before the fragment starts; a cancelled picker hands back an empty list.
     */
    private val choosePhotos = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        onPhotosChosen(uris)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_attach_image_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the reveal starts once the sheet's window shows the view
        requireDialog().setOnShowListener { callbacks?.let { callbacks -> animateCircleReveal(view) { callbacks.getImageAnimationFocusPoint() } } }
        // If the permission is already granted, the camera opens at once. Otherwise the fragment's
        // own requestPermissions is used, so the answer comes back to onRequestPermissionsResult
        // below.
        views.takePhoto.setOnClickListener {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else {
                // The request code comes from the target so the answer can be matched later; with
                // no callbacks, nothing is requested.
                callbacks?.let { requestPermissions(arrayOf(Manifest.permission.CAMERA), it.getCameraRequestCode()) }
            }
        }
        views.choosePhoto.setOnClickListener { choosePhotos.launch("image/*") }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the camera permission is requested, so only the first result is checked. An empty
        // grantResults, as after an interrupted request, gives null, and the camera stays closed.
        if (requestCode == callbacks?.getCameraRequestCode() && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        }
    }

    private fun openCamera() {
        // The target opens the camera, and then the sheet closes without waiting for the photo.
        callbacks?.onCameraClicked()
        dismiss()
    }

    /**
     * Chosen pictures are checked like any picked file; the ones that pass join the draft.
     */
    private fun onPhotosChosen(uris: List<Uri>) {
        // Nothing was picked, so the sheet stays open.
        if (uris.isEmpty()) return
        // Reads name, type and size for each uri, then validates them; the draft is written only
        // when at least one file passes.
        getFileInfoUseCase.execute(uris) { files ->
            validateAttachmentFilesUseCase.execute(files) { result ->
                if (result.validFiles.isNotEmpty()) {
                    addAttachableUseCase.execute(AddAttachableUseCase.Params(conversationId, result.validFiles.map { it.asAttachable() }))
                }
                // Closes even when every file failed. The state-loss variant is used because this
                // asynchronous callback may arrive after the fragment's state has been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * Argument key: only newInstance writes it and only conversationId reads it.
         */
        private const val KEY_CONVERSATION_ID = "ConversationId.value"

        /**
         * A bare constructor leaves the arguments empty, and then requireArguments in
         * conversationId throws.
         */
        fun newInstance(conversationId: ConversationId) = AttachImageFragmentDialog().apply {
            arguments = bundleOf(KEY_CONVERSATION_ID to conversationId.id)
        }
    }
}
