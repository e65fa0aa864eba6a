/*
 * Collects a user's profile details during sign-in and lets them add and crop a profile photo.
 * Text edits, clicks and crop-tool actions go to a fragment-scoped view model, and its view state
 * and one-off events are rendered back here. Choosing "take photo" requests camera permission,
 * then captures into a fresh temp file. The crop view loads the temp photo and saves its output to
 * the temp cropped file, and the view model receives the crop result. A finished profile is
 * reported to an activity-scoped sign-in view model, and the injected factories must be set by
 * inject before either lazy view model is first read.
 */
package com.welnemex.grip.user.profile

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.transition.TransitionManager
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.welnemex.AccessibilityUtil
import com.welnemex.android.common.ui.welnemex.createOriginalTempPhoto
import com.welnemex.android.common.ui.welnemex.tempCroppedFile
import com.welnemex.android.common.ui.welnemex.tempPhotoFile
import com.welnemex.android.common.ui.welnemex.activitycontract.ChooseFromGalleryActivityResultContract
import com.welnemex.android.common.ui.welnemex.activitycontract.ImageCaptureActivityResultContract
import com.welnemex.android.common.ui.welnemex.view.AddPhotoDialogFragment
import com.welnemex.android.common.ui.welnemex.view.renderAddPhotoDialogFragment
import com.welnemex.android.user.load
import com.welnemex.grip.R
import com.welnemex.grip.databinding.FragmentSignInAggregationUserProfileBinding
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.module.FragmentComponent
import coil.request.Disposable
import javax.inject.Inject
import kotlin.math.floor

class SignInAggregationUserProfileFragment : BaseFragment(), AddPhotoDialogFragment.Callbacks {

    @Inject
    lateinit var signInViewModelFactory: SignInViewModelFactory

    @Inject
    lateinit var userProfileViewModelFactory: SignInAggregationUserProfileViewModelFactory

    private val views: FragmentSignInAggregationUserProfileBinding by viewBindings(FragmentSignInAggregationUserProfileBinding::bind)
    private val viewModel: SignInAggregationUserProfileViewModel by viewModels { userProfileViewModelFactory.create() }
    private val signInViewModel: SignInViewModel by activityViewModels { signInViewModelFactory.create() }

    /**
     * Result launchers are registered as field initializers, so registration happens before the
     * fragment is created, as the Activity Result API requires.
     */
    private val requestCameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                // A new temp file is created only once permission is granted, and a denial does
                // nothing.
                val file = requireContext().createOriginalTempPhoto()
                // captureImageLauncher is declared further down, but this lambda only runs after
                // every initializer has finished.
                captureImageLauncher.launch(file)
            }
        }

    private val chooseFromGalleryLauncher =
        registerForActivityResult(ChooseFromGalleryActivityResultContract()) { uri ->
            if (uri != null) {
                // The application context is passed rather than the fragment, so the view model
                // never holds a short-lived context.
                viewModel.onGalleryImageChosen(requireContext().applicationContext as Application, uri)
            } else {
                Toast.makeText(requireContext(), R.string.unable_to_choose_photo_from_library, Toast.LENGTH_SHORT)
                    .show()
            }
        }

    private val captureImageLauncher =
        registerForActivityResult(ImageCaptureActivityResultContract(), ::onTakePhotoCallback)

    /**
     * Holds only the latest profile photo load, and earlier ones are overwritten without being
     * disposed.
     */
    private var disposable: Disposable? = null

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.fragment_sign_in_aggregation_user_profile, container, false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(views) {
            profilePhotoContainer.setOnClickListener {
                viewModel.onEditProfilePhoto()
            }
            firstName.addAfterTextChangedListener { viewModel.onFirstNameChanged(it.toString()) }
            lastName.addAfterTextChangedListener { viewModel.onLastNameChanged(it.toString()) }
            email.addAfterTextChangedListener { viewModel.onEmailChanged(it.toString()) }
            phone.addAfterTextChangedListener { viewModel.onPhoneNumberChanged(it.toString()) }
            // Pressing Done on the last field submits just like the button.
            phone.setIMEActionDoneListener { viewModel.onSaveClicked() }
            submit.setOnButtonClickListener {
                viewModel.onSaveClicked()
            }
            errorView.setOnErrorActionListener {
                viewModel.onErrorAcknowledged()
            }

            // Runs again after a reset when a new photo replaces an existing one.
            initializeCropImageView(this)
            rotateLeft.setOnSingleClickListener {
                beginImageTransformTransition(this)
                with(cropView.cropImageView) {
                    // Adding 360 before the modulo gives the offset above the previous multiple of
                    // 90 for angles down to -360. For example, 30 gives 390 % 90 = 30, so the
                    // image turns -30 back to 0.
                    val rotation = (currentAngle + 360) % 90
                    // An offset under one degree counts as aligned and turns a full -90. For
                    // example, 0 gives 360 % 90 = 0, so the rotation is -90.
                    val newRotation = if (floor(rotation) == 0.0f) -90f else -rotation
                    this.postRotate(newRotation)
                }
            }
            rotateRight.setOnSingleClickListener {
                beginImageTransformTransition(this)
                with(cropView.cropImageView) {
                    val rotation = (currentAngle + 360) % 90
                    // Snaps to the next multiple of 90: 30 turns by 60 to reach 90, and 0 turns a
                    // full 90.
                    val newRotation = 90 - rotation
                    this.postRotate(newRotation)
                }
            }
            reset.setOnSingleClickListener {
                resetCropZoom(this)
            }
            cropToFace.setOnSingleClickListener {
                cropView.cropImageView.viewBitmap?.let { bitmap ->
                    viewModel.onSelectCropToFace(bitmap)
                }
            }
            // Saves as PNG at quality 100, and the view model is handed the crop result as the
            // callback.
            done.setOnSingleClickListener {
                cropView.cropImageView.cropAndSaveImage(
                    Bitmap.CompressFormat.PNG, 100, viewModel
                )
            }
        }

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            views.render(viewState)

            // Shows or hides the add-photo dialog, found by its tag, on every state emission.
            renderAddPhotoDialogFragment(
                viewState.showingAddPhotoDialog,
                TAG_ADD_PROFILE_PHOTO_DIALOG
            )
            // Each state with showCropPhoto reloads the temp photo, so the crop view always shows
            // the newest capture or gallery pick.
            if (viewState.showCropPhoto) {
                // If crop view already has an image, reset it.
                if (views.cropView.cropImageView.imageInputPath != null) {
                    // Clears the old crop before loading, so a second photo does not inherit the
                    // previous rotation or zoom.
                    TransitionManager.beginDelayedTransition(views.cropView as ViewGroup)
                    views.cropView.resetCropImageView()
                    initializeCropImageView(views)
                }
                // A failure to load the temp files is reported to the view model instead of
                // crashing the screen.
                try {
                    views.cropView.cropImageView.setImageUri(
                        requireContext().tempPhotoFile().toUri(),
                        requireContext().tempCroppedFile().toUri()
                    )
                } catch (e: Exception) {
                    viewModel.onCropPhotoFailure()
                }
            } else views.cropView.cropImageView.setImageDrawable(null)
        }
        // A camera event always goes through the permission request first, and the permission
        // callback starts the capture.
        viewModel.launchCameraIntent.observe(viewLifecycleOwner) {
            requestCameraPermission.launch(Manifest.permission.CAMERA)
        }
        viewModel.launchGalleryIntent.observe(viewLifecycleOwner) {
            chooseFromGalleryLauncher.launch(Unit)
        }
        viewModel.cropToRect.observeNonNull(viewLifecycleOwner) { rect ->
            cropToFace(views, rect)
        }
        viewModel.toastMessage.observeNonNull(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        // Completing the profile is handed to the shared sign-in view model, which owns the next
        // step.
        viewModel.navigateForward.observe(viewLifecycleOwner) {
            signInViewModel.onProfileCompleted()
        }
        viewModel.renderProfilePhoto.observeNonNull(viewLifecycleOwner) { profilePhotoInfo ->
            disposable = views.profilePhoto.load(profilePhotoInfo)
        }

    }

    /**
     * No URI is passed on success: the view model is only told that the capture finished.
     */
    private fun onTakePhotoCallback(success: Boolean) {
        if (success) {
            viewModel.onPhotoTaken()
        } else {
            Toast.makeText(requireContext(), R.string.unable_to_take_photo, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The dialog callbacks only notify the view model, and whether the dialog shows is decided
     * again through showingAddPhotoDialog.
     */
    override fun onAddUserProfilePhotoDialogDismissed() = viewModel.onAddPhotoDismissed()

    override fun onTakePhoto() = viewModel.onTakePhoto()

    override fun onChoosePhoto() = viewModel.onChooseFromGallery()

    override fun onResume() {
        super.onResume()
        // Delays accessibility focus on the photo container each time the fragment resumes.
        AccessibilityUtil.delayedEventFocusForAccessibility(views.profilePhotoContainer, 500)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any pending photo load so it does not target the destroyed view.
        disposable?.dispose()
    }

    companion object {
        fun newInstance() = SignInAggregationUserProfileFragment()
        /**
         * Identifies the add-photo dialog in the fragment manager, so repeated renders find the
         * existing one.
         */
        private const val TAG_ADD_PROFILE_PHOTO_DIALOG = "ADD_PROFILE_PHOTO_DIALOG"
    }
}
