/*
 * Shows a user's profile settings screen, including name, address, email, help text, organization
 * details and phone numbers, and sends every user action to SettingsCoreUserProfileViewModel.
 * Click listeners and the add-photo dialog callbacks only call the view model. The view model's
 * observables drive the screen: each viewState emission is passed to render, which then hands off
 * to the organization and phone renderers. Photo picking runs through permission, camera and
 * gallery launchers that are registered as fields, and their results go back to the view model.
 * The Coil request that loads the profile photo is kept so onDestroyView can cancel it.
 */
package com.welnemex.android.settings.view

import android.Manifest
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import coil.request.Disposable
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.activitycontract.ChooseFromGalleryActivityResultContract
import com.welnemex.android.common.ui.welnemex.activitycontract.ImageCaptureActivityResultContract
import com.welnemex.android.common.ui.welnemex.createOriginalTempPhoto
import com.welnemex.android.common.ui.welnemex.view.AddPhotoDialogFragment
import com.welnemex.android.common.ui.welnemex.view.renderAddPhotoDialogFragment
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.institution.model.ChangeAddressMethod
import com.welnemex.android.organization.presentation.displayString
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentCoreUserProfileBinding
import com.welnemex.android.settings.presentation.coreuserprofile.CoreUserProfileViewState
import com.welnemex.android.settings.presentation.coreuserprofile.OrganizationSummaryViewState
import com.welnemex.android.settings.presentation.coreuserprofile.PhoneNumberController
import com.welnemex.android.settings.presentation.coreuserprofile.PhoneNumberViewState
import com.welnemex.android.settings.presentation.coreuserprofile.SettingsCoreUserProfileViewModel
import com.welnemex.android.settings.presentation.coreuserprofile.SettingsCoreUserProfileViewModelFactory
import com.welnemex.android.settings.presentation.coreuserprofile.helpText
import com.welnemex.android.user.displayName
import com.welnemex.android.user.load
import com.welnemex.android.user.model.UserPhoneNumber
import com.welnemex.android.utils.formatUSPhoneNumber
import com.welnemex.android.utils.formatZipCode

/**
 * Because the constructor takes an argument, the system can only recreate this fragment through a
 * FragmentFactory that supplies the view model factory.
 */
class SettingsCoreUserProfileFragment(val factory: SettingsCoreUserProfileViewModelFactory) :
    Fragment(R.layout.fragment_core_user_profile), AddPhotoDialogFragment.Callbacks {

    /**
     * Holds only the most recent profile photo load returned by load, and each new photo replaces
     * it; onDestroyView disposes whatever is held there.
     */
    private var disposable: Disposable? = null

    /**
     * The lambda is the view model factory producer, so factory.create() runs only when this
     * fragment's ViewModelStore has no instance yet; the view model survives configuration
     * changes.
     */
    val viewModel: SettingsCoreUserProfileViewModel by viewModels { factory.create() }
    /**
     * This is null when the parent is not a SettingsDualPaneFragment. Because it is lazy,
     * parentFragment is read on first access in onResume, after the fragment is attached.
     */
    private val dualPaneViewModel by lazy {
        (parentFragment as? SettingsDualPaneFragment)?.viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than onViewCreated, so it is set up once per fragment
        // instance and not again for each new view.
        setOnPhoneNumbersEditedListener {
            onPhoneNumbersEdited()
        }
    }

    /**
     * Called by the listener registered in onCreate; it tells the view model to reload or update
     * its phone numbers.
     */
    fun onPhoneNumbersEdited() {
        viewModel.onPhoneNumbersUpdated()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is already inflated from the id passed to the Fragment constructor, so this
        // only binds to the existing view.
        val viewBinding = FragmentCoreUserProfileBinding.bind(view)

        // These header buttons never change views directly. Each one forwards to the view model,
        // and any visible result comes back through the observers registered below.
        viewBinding.profilePhotoContainer.setOnSingleClickListener {
            viewModel.onEditProfilePhotoClicked()
        }

        viewBinding.editPreferredNameButton.setOnSingleClickListener {
            viewModel.onEditPreferredNameClicked()
        }

        viewBinding.editAddress.setOnSingleClickListener {
            viewModel.onEditAddressClicked()
        }

        viewBinding.editEmail.setOnSingleClickListener {
            viewModel.onEditEmailClicked()
        }

        viewBinding.helpTextFooter.setOnSingleClickListener {
            viewModel.onHelpClicked()
        }

        viewBinding.phoneRetry.setOnSingleClickListener {
            viewModel.onRetryGetPhoneNumbersClicked()
        }

        viewBinding.organizationDetailsRetry.setOnSingleClickListener {
            viewModel.onRetryOrganizationSummaryClicked()
        }

        // A new controller is built for each view. render later sets its phoneNumbers and
        // showEditButton, and its lambda runs when a row's edit action is used.
        val controller = PhoneNumberController {
            viewModel.onEditPhoneClicked()
        }

        viewBinding.phoneList.layoutManager = LinearLayoutManager(context)
        viewBinding.phoneList.isNestedScrollingEnabled = false
        viewBinding.phoneList.adapter = controller.adapter

        viewModel.navigation.observeWith(this)
        // The camera is not opened here. The view model's request first asks for CAMERA
        // permission, and the capture launcher runs only when permission is granted.
        viewModel.launchCameraIntent.observe(viewLifecycleOwner) {
            requestCameraPermission.launch(Manifest.permission.CAMERA)
        }
        viewModel.launchGalleryIntent.observe(viewLifecycleOwner) {
            chooseFromGalleryLauncher.launch(Unit)
        }
        viewModel.showCropFailureMessage.observe(viewLifecycleOwner) {
            Toast.makeText(
                requireContext(),
                R.string.unable_to_crop_photo,
                LENGTH_SHORT
            ).show()
        }
        // Null emissions are skipped. The request returned by load is stored so it can be
        // cancelled when the view is destroyed.
        viewModel.renderProfilePhoto.observeNonNull(viewLifecycleOwner) {
            disposable = viewBinding.profilePhoto.load(it)
        }
        // Every state change re-renders the whole screen. The add-photo dialog is shown or removed
        // under TAG_ADD_PHOTO to match showPhotoOptionsDialog, so whether the dialog is up follows
        // the state instead of being a one-off event.
        viewModel.viewState.observe(viewLifecycleOwner) {
            render(viewBinding, it, controller)
            renderAddPhotoDialogFragment(it.showPhotoOptionsDialog, TAG_ADD_PHOTO)
        }
    }

    /**
     * Launchers are registered in field initializers, which satisfies the rule that
     * registerForActivityResult must be called before the fragment reaches STARTED. If permission
     * is denied, nothing happens and no message is shown.
     */
    private val requestCameraPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Permission is granted, launch the camera
            val file = requireContext().createOriginalTempPhoto()
            // A fresh temp file is created for each capture and handed to the capture contract as
            // the output target.
            captureImageLauncher.launch(file)
        }
    }

    private val chooseFromGalleryLauncher = registerForActivityResult(
        ChooseFromGalleryActivityResultContract()
    ) {
        // A null result counts as a failure and shows a toast. A non-null result goes to the view
        // model together with the application context.
        if (it != null) {
            viewModel.onGalleryImageChosen(
                requireContext().applicationContext as Application,
                it
            )
        } else {
            Toast.makeText(
                requireContext(),
                R.string.unable_to_choose_photo_from_library,
                LENGTH_SHORT
            ).show()
        }
    }

    private val captureImageLauncher = registerForActivityResult(
        ImageCaptureActivityResultContract()
    ) {
        // The result is only a success flag. onPhotoTaken receives the Application but not the
        // file that was passed to captureImageLauncher.
        if (it) {
            viewModel.onPhotoTaken(requireContext().applicationContext as Application)
        } else {
            Toast.makeText(requireContext(), R.string.unable_to_take_photo, LENGTH_SHORT).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen title and up arrow are set only when this fragment is standalone. Inside
        // SettingsDualPaneFragment it leaves the toolbar alone, but it still highlights Settings
        // in the drawer in both cases. Both casts throw if the host activity does not implement
        // these interfaces.
        if (dualPaneViewModel == null) {
            (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    StringProvider.stringProviderForResource(R.string.profile),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
        }
        (requireActivity() as NavigationDrawerCallbacks)
            .setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
    }

    /**
     * The three AddPhotoDialogFragment.Callbacks methods only forward to the view model, which
     * decides how viewState and the launch events change.
     */
    override fun onAddUserProfilePhotoDialogDismissed() {
        viewModel.onDialogDismissed()
    }

    override fun onTakePhoto() {
        viewModel.onTakePhotoClicked()
    }

    override fun onChoosePhoto() {
        viewModel.onChoosePhotoClicked()
    }

    private fun render(
        viewBinding: FragmentCoreUserProfileBinding,
        viewState: CoreUserProfileViewState,
        phoneNumberController: PhoneNumberController
    ) {
        val context = requireContext()
        // A null user means still loading. Exactly one of loadingView and profileView is visible
        // at a time.
        viewBinding.loadingView.visibility = if (viewState.user == null) VISIBLE else GONE
        viewBinding.profileView.visibility = if (viewState.user != null) VISIBLE else GONE
        val user = viewState.user
        viewBinding.fullName.text = user?.displayName()
        // Street lines each on their own line, then "city, state zip"; blank parts are skipped
        viewBinding.address.text = user?.address?.let { address ->
            StringBuilder().apply {
                address.streetAddress.takeUnless { it.isBlank() }?.let { appendLine(it) }
                address.streetAddress2?.takeUnless { it.isBlank() }?.let { appendLine(it) }
                address.streetAddress3?.takeUnless { it.isBlank() }?.let { appendLine(it) }
                address.streetAddress4?.takeUnless { it.isBlank() }?.let { appendLine(it) }
                // let(::append) returns the builder, so the ", " or " " separator is added only
                // when its part is present. For example, street "1 Main St", city "Springfield",
                // state "IL" and a blank zip give "1 Main St\nSpringfield, IL ", and the trim
                // below removes the trailing space. If every part is blank, the result is an empty
                // string.
                address.city.takeUnless { it.isBlank() }?.let(::append)?.append(", ")
                address.state.takeUnless { it.isBlank() }?.let(::append)?.append(" ")
                address.zip.takeUnless { it.isBlank() }?.formatZipCode()?.let { append(it) }
            }.toString().trim()
        }
        // Only ChangeAddressMethod.NONE hides the edit button; every other method shows it.
        viewBinding.editAddress.visibility =
            if (viewState.changeAddressMethod == ChangeAddressMethod.NONE) GONE else VISIBLE
        viewBinding.email.text = user?.email
        viewBinding.editEmail.visibility =
            if (viewState.canEditEmail) VISIBLE else GONE
        // The help text is assigned even when it is null, which clears the view. A null value also
        // hides the clickable footer.
        val helpText = viewState.helpText(context)
        viewBinding.helpText.text = helpText
        viewBinding.helpTextFooter.visibility = if (helpText == null) GONE else VISIBLE

        renderOrganizationSummaryViewState(viewBinding, viewState.organizationSummaryViewState)

        renderPhoneViewState(viewBinding, viewState, phoneNumberController)
    }

    /**
     * Every branch except NotAvailable shows the container and makes exactly one of the loading,
     * error and content groups visible. NotAvailable hides only the container and leaves the group
     * visibilities as they were.
     */
    private fun renderOrganizationSummaryViewState(
        viewBinding: FragmentCoreUserProfileBinding,
        viewState: OrganizationSummaryViewState,
    ) = when (viewState) {
        // Checking the organization id and loading both show the same spinner state.
        OrganizationSummaryViewState.Loading, OrganizationSummaryViewState.CheckingOrganizationId -> {
            viewBinding.organizationDetailsContainer.visibility = VISIBLE
            viewBinding.organizationLoadingStateGroup.visibility = VISIBLE
            viewBinding.organizationErrorStateGroup.visibility = GONE
            viewBinding.organizationContentStateGroup.visibility = GONE
        }

        is OrganizationSummaryViewState.Loaded -> {
            viewBinding.organizationDetailsContainer.visibility = VISIBLE
            viewBinding.organizationLoadingStateGroup.visibility = GONE
            viewBinding.organizationErrorStateGroup.visibility = GONE
            viewBinding.organizationContentStateGroup.visibility = VISIBLE

            viewBinding.organizationName.text = viewState.organizationSummary.name
            // A null address or phone sets null text, which leaves the field empty instead of
            // keeping the old value.
            viewBinding.organizationAddress.text = viewState.organizationSummary.address?.displayString()
            viewBinding.organizationPhone.text = viewState.organizationSummary.phone?.formatUSPhoneNumber()
            viewBinding.organizationEmail.text = viewState.organizationSummary.email
        }

        OrganizationSummaryViewState.FailedToLoad -> {
            viewBinding.organizationDetailsContainer.visibility = VISIBLE
            viewBinding.organizationLoadingStateGroup.visibility = GONE
            viewBinding.organizationErrorStateGroup.visibility = VISIBLE
            viewBinding.organizationContentStateGroup.visibility = GONE
        }

        OrganizationSummaryViewState.NotAvailable -> {
            viewBinding.organizationDetailsContainer.visibility = GONE
        }
    }

    private fun renderPhoneViewState(
        viewBinding: FragmentCoreUserProfileBinding,
        viewState: CoreUserProfileViewState,
        phoneNumberController: PhoneNumberController
    ) {
        // Each branch makes exactly one of the list, the error group and the loading group
        // visible. The controller is updated only in the two states that show the list.
        when (val phoneViewState = viewState.phoneNumberViewState) {
            PhoneNumberViewState.Error -> {
                viewBinding.phoneList.visibility = GONE
                viewBinding.phoneErrorStateGroup.visibility = VISIBLE
                viewBinding.phoneLoadingStateGroup.visibility = GONE
            }

            is PhoneNumberViewState.EditablePhoneNumbers -> {
                viewBinding.phoneList.visibility = VISIBLE
                viewBinding.phoneErrorStateGroup.visibility = GONE
                viewBinding.phoneLoadingStateGroup.visibility = GONE
                // The view model's list is shown with edit buttons enabled, so row taps reach
                // onEditPhoneClicked.
                phoneNumberController.phoneNumbers = phoneViewState.numbers
                phoneNumberController.showEditButton = true
            }

            PhoneNumberViewState.Loading, PhoneNumberViewState.CheckingAbility -> {
                viewBinding.phoneList.visibility = GONE
                viewBinding.phoneErrorStateGroup.visibility = GONE
                viewBinding.phoneLoadingStateGroup.visibility = VISIBLE
            }

            PhoneNumberViewState.ReadOnlyPhoneNumber -> {
                viewBinding.phoneList.visibility = VISIBLE
                viewBinding.phoneErrorStateGroup.visibility = GONE
                viewBinding.phoneLoadingStateGroup.visibility = GONE
                // The read-only state builds a one-row list from the user's single phoneNumber. If
                // the user or the number is null, the row shows an empty string.
                phoneNumberController.phoneNumbers =
                    listOf(
                        UserPhoneNumber(
                            label = requireContext().getString(R.string.phone_number),
                            phoneNumber = viewState.user?.phoneNumber ?: ""
                        )
                    )
                phoneNumberController.showEditButton = false
            }
        }
    }

    companion object {
        /**
         * Used by renderAddPhotoDialogFragment to find the dialog it already added, so it is not
         * added twice.
         */
        private const val TAG_ADD_PHOTO = "TAG_ADD_PHOTO"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any pending Coil request so it does not write into the destroyed view's
        // ImageView. The field is not cleared, and the next view's load replaces it.
        disposable?.dispose()
    }
}
