/*
 * Screen that loads the photo given by its source and destination arguments into a crop view, lets
 * the user rotate it a quarter turn at a time, and crops and saves it as PNG when done is pressed.
 * The view model receives the crop result through cropAndSaveImage and drives everything after:
 * loading, dialogs, toasts, a success snackbar and navigation. Dialog clicks and cancels are
 * forwarded back to it, and the toolbar is set each time the screen resumes.
 */
package com.welnemex.android.settings.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentCropUserProfilePhotoBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.cropprofilephoto.CropProfilePhotoViewState
import com.welnemex.android.settings.presentation.cropprofilephoto.CropUserProfilePhotoViewModel
import com.welnemex.android.settings.presentation.cropprofilephoto.CropUserProfilePhotoViewModelFactory

/**
 * Turns and crops the chosen photo, then uploads it as the user's profile photo.
 */
class CropUserProfilePhotoFragment(
    factory: CropUserProfilePhotoViewModelFactory,
) : Fragment(R.layout.fragment_crop_user_profile_photo), ViewStateConfirmationDialogFragment.Callbacks {

    private val args: SettingsDestinations.CropProfilePhoto.Args by parcelableArgs()
    val viewModel: CropUserProfilePhotoViewModel by viewModels { factory.create() }
    private val views by viewBindings(FragmentCropUserProfilePhotoBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(views) {
            try {
                // Loading the image can throw; the failure is handed to the view model instead of
                // crashing, and the buttons below are still wired.
                cropView.cropImageView.setImageUri(args.source, args.destination)
            } catch (e: Exception) {
                viewModel.onCropPhotoFailure()
            }
            // Each press turns the photo a quarter turn.
            rotateLeft.setOnClickListener { cropView.cropImageView.postRotate(-QUARTER_TURN) }
            rotateRight.setOnClickListener { cropView.cropImageView.postRotate(QUARTER_TURN) }
            done.setButtonText(R.string.done)
            done.setOnButtonClickListener {
                // The view model is passed as the receiver of the crop result, so success or
                // failure arrives there rather than in this fragment.
                cropView.cropImageView.cropAndSaveImage(Bitmap.CompressFormat.PNG, 100, viewModel)
            }
        }
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // attach again with a new view.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
        viewModel.toastMessage.observe(viewLifecycleOwner) { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        viewModel.showSuccessSnackbar.observe(viewLifecycleOwner) {
            Snackbar.make(requireActivity().findViewById(android.R.id.content), it, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun render(viewState: CropProfilePhotoViewState) = with(views) {
        loadingView.isVisible = viewState.isLoading
        // Done is disabled while loading so a second crop cannot start during the first.
        done.setButtonEnabled(!viewState.isLoading)
        renderConfirmationDialog(this@CropUserProfilePhotoFragment, viewState.dialog, CONFIRMATION_DIALOG)
    }

    override fun onResume() {
        // Only an activity that implements ToolbarCallbacks gets a toolbar update; any other
        // activity is left as it is.
        super.onResume()
        (requireActivity() as? ToolbarCallbacks)?.toolbarViewModel?.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(title = R.string.crop_photo.asStringProvider(), navigationIcon = NavigationIcon.UpArrow)
        )
    }

    /**
     * Any button, whatever its type or the dialog's tag, counts as the same click to the view
     * model.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogButtonClicked()

    override fun onDialogCancelled(tag: String?) = viewModel.onDialogDismissed()

    companion object {
        const val CONFIRMATION_DIALOG = "confirmationDialog"
        const val QUARTER_TURN = 90f
    }
}
