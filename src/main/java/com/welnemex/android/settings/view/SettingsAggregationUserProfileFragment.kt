/*
 * Shows and edits the user's profile: first name, last name, email, phone and profile photo. Every
 * input event goes to the view model, and the screen is redrawn from the view model's LiveData. A
 * photo edit runs as a chain: the view state opens the add-photo dialog, that dialog calls back
 * into the view model, and the view model emits a camera or gallery event. The fragment answers
 * that event with the matching activity-result launcher and hands the result back to the view
 * model. The toolbar is set only when the parent fragment is not a SettingsDualPaneFragment.
 */
package com.welnemex.android.settings.view

import android.Manifest
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import coil.request.Disposable
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.activitycontract.ChooseFromGalleryActivityResultContract
import com.welnemex.android.common.ui.welnemex.activitycontract.ImageCaptureActivityResultContract
import com.welnemex.android.common.ui.welnemex.view.AddPhotoDialogFragment
import com.welnemex.android.common.ui.welnemex.view.renderAddPhotoDialogFragment
import com.welnemex.android.common.ui.welnemex.renderSuccessSnackbar
import com.welnemex.android.common.ui.welnemex.createOriginalTempPhoto
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentAggregationSettingsUserProfileBinding
import com.welnemex.android.settings.presentation.agguserprofile.SettingsAggregationUserProfileViewModel
import com.welnemex.android.settings.presentation.agguserprofile.SettingsAggregationUserProfileViewModelFactory
import com.welnemex.android.settings.presentation.agguserprofile.SettingsAggregationUserProfileViewState
import com.welnemex.android.settings.presentation.agguserprofile.submitEnabled
import com.welnemex.android.user.displayName
import com.welnemex.android.user.load

/**
 * The view model factory comes in through the constructor, so whoever creates or recreates this
 * fragment must supply it; Android's default no-argument instantiation cannot.
 */
class SettingsAggregationUserProfileFragment(
    val factory: SettingsAggregationUserProfileViewModelFactory
) : Fragment(R.layout.fragment_aggregation_settings_user_profile),
    ViewStateConfirmationDialogFragment.Callbacks, AddPhotoDialogFragment.Callbacks {

    /**
     * The view model is scoped to this fragment and built by factory.create() the first time it is
     * accessed.
     */
    val viewModel by viewModels<SettingsAggregationUserProfileViewModel> { factory.create() }

    /**
     * This is lazy, so parentFragment is read on first use in onResume, when the fragment is
     * attached; it is null for any other host.
     */
    private val dualPaneViewModel by lazy {
        (parentFragment as? SettingsDualPaneFragment)?.viewModel
    }

    val views by viewBindings(FragmentAggregationSettingsUserProfileBinding::bind)

    /**
     * Each tag names one of the three dialogs that are driven from view state.
     */
    companion object {
        private const val TAG_ADD_PHOTO_DIALOG = "TAG_ADD_PHOTO_DIALOG"
        private const val TAG_ERROR = "TAG_ERROR"
        private const val TAG_PROGRESS = "TAG_PROGRESS"
    }

    /**
     * Holds the Coil request from the latest profile photo load so onDestroyView can dispose it.
     */
    private var disposable: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views.profilePhotoContainer.setOnClickListener {
            viewModel.onEditProfilePhoto()
        }

        views.editPreferredNameButton.setOnClickListener {
            viewModel.onEditPreferredNameClicked()
        }

        // Each text listener sends every edit to the view model; render then writes the state back
        // through setTextIfChangedAndSetCursorAtEnd.
        views.firstName.addAfterTextChangedListener {
            viewModel.onFirstNameChanged(it.toString())
        }

        views.lastName.addAfterTextChangedListener {
            viewModel.onLastNameChanged(it.toString())
        }

        views.email.addAfterTextChangedListener {
            viewModel.onEmailChanged(it.toString())
        }

        views.phone.addAfterTextChangedListener {
            viewModel.onPhoneNumberChanged(it.toString())
        }

        // The Done action on the phone field calls the same onSaveClicked as the save button,
        // whether or not the button is enabled.
        views.phone.setIMEActionDoneListener {
            viewModel.onSaveClicked()
        }

        views.save.setOnSingleClickListener {
            viewModel.onSaveClicked()
        }

        // Each emission redraws the fields and, from the same state, the add-photo, progress and
        // error dialogs.
        viewModel.viewState.observe(viewLifecycleOwner) {
            views.render(it)
            renderAddPhotoDialogFragment(it.showAddPhotoOptions, TAG_ADD_PHOTO_DIALOG)
            renderProgressDialog(this, it.progressMessage, TAG_PROGRESS)
            renderConfirmationDialog(this, it.errorDialog, TAG_ERROR)
        }
        viewModel.navigation.observeWith(this)

        viewModel.showSuccessSnackbar.observe(viewLifecycleOwner) {
            renderSuccessSnackbar(requireView(), R.string.your_profile_was_updated_successfully)
        }
        // Taking a photo first asks for the CAMERA permission; the capture itself starts in the
        // requestCameraPermission callback.
        viewModel.launchCameraIntent.observe(viewLifecycleOwner) {
            requestCameraPermission.launch(Manifest.permission.CAMERA)
        }
        viewModel.launchGalleryIntent.observe(viewLifecycleOwner) {
            chooseFromGalleryLauncher.launch(Unit)
        }
        viewModel.showCropFailureMessage.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.unable_to_crop_photo, Toast.LENGTH_SHORT).show()
        }
        // Each non-null photo starts a new load and replaces the stored disposable.
        viewModel.renderProfilePhoto.observeNonNull(viewLifecycleOwner) {
            disposable = views.profilePhoto.load(it)
        }
    }

    fun FragmentAggregationSettingsUserProfileBinding.render(
        state: SettingsAggregationUserProfileViewState
    ) {
        // The header comes from originalUser, so it shows the saved name rather than the one being
        // edited, and it is null when there is no original user.
        fullName.text = state.originalUser?.displayName()
        firstName.setTextIfChangedAndSetCursorAtEnd(state.firstName)
        lastName.setTextIfChangedAndSetCursorAtEnd(state.lastName)
        email.setTextIfChangedAndSetCursorAtEnd(state.email)
        phone.setTextIfChangedAndSetCursorAtEnd(state.phoneNumber)
        // The save button is enabled or disabled from submitEnabled(), which is computed from the
        // whole state.
        save.isEnabled = state.submitEnabled()
    }

    /**
     * The button type and the tag are ignored, so every button on every tagged dialog leads to the
     * same view model call.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogButtonClicked()
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    override fun onAddUserProfilePhotoDialogDismissed() {
        viewModel.onAddPhotoDismissed()
    }

    override fun onTakePhoto() {
        viewModel.onTakePhoto()
    }

    override fun onChoosePhoto() {
        viewModel.onChooseFromGallery()
    }

    /**
     * The launchers are created in property initializers, during construction, because the
     * Activity Result API requires registration before the fragment is started. If permission is
     * denied, nothing happens and no message is shown.
     */
    private val requestCameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                // A new temp file from createOriginalTempPhoto is passed as the capture contract's
                // input.
                captureImageLauncher.launch(requireContext().createOriginalTempPhoto())
            }
        }

    private val chooseFromGalleryLauncher =
        registerForActivityResult(ChooseFromGalleryActivityResultContract()) {
            // A null result means no image came back, and only a toast is shown.
            if (it != null) {
                // The view model gets the application context, which outlives this fragment, along
                // with the chosen image.
                viewModel.onGalleryImageChosen(requireContext().applicationContext as Application, it)
            } else {
                Toast.makeText(
                    requireContext(), R.string.unable_to_choose_photo_from_library,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    private val captureImageLauncher =
        registerForActivityResult(ImageCaptureActivityResultContract()) {
            // The contract returns true on success; false shows the "unable to take photo" toast.
            if (it) {
                viewModel.onPhotoTaken(requireContext().applicationContext as Application)
            } else {
                Toast.makeText(requireContext(), R.string.unable_to_take_photo, Toast.LENGTH_SHORT).show()
            }
        }

    override fun onResume() {
        super.onResume()
        // The toolbar is only configured here when not hosted in the dual pane settings screen.
        if (dualPaneViewModel == null) {
            val toolbarViewModel = (requireActivity() as ToolbarCallbacks).toolbarViewModel
            toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    StringProvider.stringProviderForResource(R.string.profile),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
        }
        (requireActivity() as NavigationDrawerCallbacks)
            .setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden whenever the screen pauses, for example when navigating away
        // while a field has focus.
        ViewUtil.hideKeyboard(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any image load still running so it cannot write into the view after the view is
        // destroyed.
        disposable?.dispose()
    }
}
