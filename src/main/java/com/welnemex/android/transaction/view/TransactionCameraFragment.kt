/*
 * Runs a capture loop driven by the view model's showPreview. When showPreview is false and no
 * dialog is up, the TakePicturePreview camera contract is launched. The returned bitmap is written
 * as JPEG to the view model's destinationFile, and when showPreview is true that file is shown
 * with retake and use buttons. Retake and system back both call onBackPressed, and use calls
 * onImageConfirmed. Upload progress and the confirmation dialog are rendered from dialogState, and
 * their clicks and cancels come back to the view model through the dialog callbacks.
 */
package com.welnemex.android.transaction.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.presentation.camera.TransactionCameraViewModel
import com.welnemex.android.transaction.presentation.camera.TransactionCameraViewModelFactory

/**
 * Takes a photo for a transaction with the device camera, shows it for confirmation and uploads
 * it. The view model factory comes in through the constructor.
 */
class TransactionCameraFragment(
    factory: TransactionCameraViewModelFactory
) : Fragment(), ViewStateConfirmationDialogFragment.Callbacks {

    private val viewModel by viewModels<TransactionCameraViewModel> { factory }

    /**
     * This is a property initializer, so registration happens before the fragment starts, as the
     * activity result API requires.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap == null) {
            // A null bitmap, which this contract returns when no picture is delivered, is reported
            // as onPermissionRevoked.
            viewModel.onPermissionRevoked()
        } else {
            // The quality is 90 on the 0 to 100 JPEG scale, and use closes the stream even if
            // compress throws. The saved image is the preview bitmap this contract returns.
            viewModel.destinationFile.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            viewModel.onImageCaptured()
        }
    }

    private lateinit var preview: ImageView
    private lateinit var confirm: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        preview = ImageView(context)
        val retake = Button(context).apply {
            setText(R.string.retake)
            // Retake reuses the back path, so the view model makes one decision for both.
            setOnClickListener { viewModel.onBackPressed() }
        }
        val use = Button(context).apply {
            setText(R.string.use_photo)
            setOnClickListener { viewModel.onImageConfirmed() }
        }
        confirm = LinearLayout(context).apply {
            addView(retake)
            addView(use)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // A weight of 1 with zero height lets the preview fill the space above the buttons.
            addView(preview, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(confirm)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the callback is tied to viewLifecycleOwner, it is removed with the view. While
        // it is registered, back presses go to the view model instead of the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = viewModel.onBackPressed()
        })

        viewModel.showPreview.observe(viewLifecycleOwner) { showPreview ->
            preview.isVisible = showPreview
            confirm.isVisible = showPreview
            if (showPreview) {
                // Decodes the file written in the takePicture callback. decodeFile returns null
                // when the file cannot be decoded, which leaves the preview empty.
                preview.setImageBitmap(BitmapFactory.decodeFile(viewModel.destinationFile.path))
            } else if (viewModel.dialogState.value.dialogViewState == null) {
                // Back on the camera: a new capture starts unless a failure dialog is up.
                takePicture.launch(null)
            }
        }
        viewModel.dialogState.observe(viewLifecycleOwner) { state ->
            renderProgressDialog(if (state.loading) R.string.uploading_image else null, TAG_PROGRESS)
            renderConfirmationDialog(state.dialogViewState, TAG_DIALOG)
        }
        viewModel.toastFailure.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.unable_to_take_photo, Toast.LENGTH_SHORT).show()
        }
        viewModel.navigation.observeWith(this)
    }

    /**
     * The tag is ignored, so the view model alone works out which dialog's button was clicked.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogButtonClicked(type)

    override fun onDialogCancelled(tag: String?) = viewModel.onDialogDismissed()

    /**
     * Fixed tags, so each render call finds the dialog it showed earlier.
     */
    private companion object {
        const val TAG_PROGRESS = "progress"
        const val TAG_DIALOG = "dialog"
    }
}
