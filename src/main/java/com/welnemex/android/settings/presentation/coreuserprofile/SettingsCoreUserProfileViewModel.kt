/*
 * Backs the profile settings screen by merging three observed streams (primary institution
 * abilities, current user, profile photo info) into one `viewState`, and by exposing one-shot
 * events for camera, gallery, crop failure and photo rendering. The phone-number and organization
 * sections start in Checking states that act as "not yet decided" markers. The first relevant
 * emission moves each out of that state, so its load starts at most once from `init`; later loads
 * come only from the retry or update callbacks. Choosing a gallery image copies it as a PNG into
 * the temp photo file on IO before navigating to the crop screen. Crop navigation runs only after
 * `renderProfilePhoto` has received a value.
 */
package com.welnemex.android.settings.presentation.coreuserprofile

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.NonEmptyList
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.welnemex.createOriginalTempPhoto
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.welnemex.tempCroppedFile
import com.welnemex.android.common.ui.welnemex.tempPhotoFile
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.institution.model.ChangeAddressMethod
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.organization.usecase.ObserveOrganizationSummaryUseCase
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.usecase.GetUserPhoneNumbersUseCase
import com.welnemex.android.user.usecase.ProfilePhotoInfo
import com.welnemex.android.user.usecase.ProfilePhotoInfoUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.execute
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * Only the phone-number and organization use cases are kept as fields, because they are called
 * again after `init`; the other dependencies are used only to start observation.
 */
class SettingsCoreUserProfileViewModel(
    requireCurrentUserUseCase: RequireCurrentUserUseCase,
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val getUserPhoneNumbersUseCase: GetUserPhoneNumbersUseCase,
    private val observeOrganizationSummaryUseCase: ObserveOrganizationSummaryUseCase,
    profilePhotoInfoUseCase: ProfilePhotoInfoUseCase,
    dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts with no user, every boolean flag off, address editing NONE, and both async sections
     * in their Checking states, which the `init` observers test for.
     */
    val viewState: NonNullMutableLiveData<CoreUserProfileViewState> =
        NonNullMutableLiveData(
            CoreUserProfileViewState(
                null,
                false,
                ChangeAddressMethod.NONE,
                false,
                PhoneNumberViewState.CheckingAbility,
                OrganizationSummaryViewState.CheckingOrganizationId,
                false,
            )
        )
    val navigation: NavigationLiveEvent = NavigationLiveEvent()
    val launchCameraIntent = SingleLiveEvent<Unit>()
    val launchGalleryIntent = SingleLiveEvent<Unit>()

    val showCropFailureMessage = SingleLiveEvent<Unit>()
    val renderProfilePhoto = SingleLiveEvent<ProfilePhotoInfo>()

    /**
     * Holds the running organization summary collection so that a retry can cancel it before
     * launching another; two live collectors would otherwise both write the section's state.
     */
    private var organizationSummaryJob: Job? = null

    init {
        observePrimaryInstitutionUseCase.observe().observeWithViewModel(this, dispatchers) { institution ->
            val abilities = institution.abilities
            // `update` rewrites the whole state through `copy`, so only the three ability fields
            // change and the phone, organization and user fields keep their values.
            viewState.update {
                it.copy(
                    canEditPreferredName = abilities.changePreferredName,
                    changeAddressMethod = abilities.changeAddressMethod,
                    canEditEmail = abilities.changeEmail,
                )
            }

            // Only the emission that still finds CheckingAbility decides the phone section.
            // `loadEditablePhoneNumbers` sets Loading synchronously, so a second institution
            // emission refreshes the edit flags but never reloads numbers, even if `changePhone`
            // later changes.
            if (viewState.value.phoneNumberViewState == PhoneNumberViewState.CheckingAbility) {
                if (abilities.changePhone) {
                    loadEditablePhoneNumbers()
                } else {
                    viewState.update { it.copy(phoneNumberViewState = PhoneNumberViewState.ReadOnlyPhoneNumber) }
                }
            }
        }

        requireCurrentUserUseCase.observe()
            .observeWithViewModel(this, dispatchers) { vo ->
                viewState.update { it.copy(user = vo) }

                // A user without an organization moves the section to NotAvailable. After that the
                // check fails, so a later emission that does carry an organization does not start
                // a load.
                if (viewState.value.organizationSummaryViewState == OrganizationSummaryViewState.CheckingOrganizationId) {
                    vo.organization?.let {
                        organizationSummaryJob = loadOrganizationSummary(organizationId = it.organizationId)
                    } ?: run {
                        viewState.update {
                            it.copy(organizationSummaryViewState = OrganizationSummaryViewState.NotAvailable)
                        }
                    }
                }
            }

        // Every emission is pushed as an event. The last value held also serves as the
        // precondition checked in `navigateToCropProfilePhoto`.
        profilePhotoInfoUseCase.observe()
            .observeWithViewModel(viewModel = this, dispatchers = dispatchers) { profilePhotoInfo ->
                renderProfilePhoto.value = profilePhotoInfo
            }
    }

    private fun loadEditablePhoneNumbers() {
        // Every reload, including retry and after an update, shows Loading first and then
        // Error or EditablePhoneNumbers from the result.
        viewState.update { it.copy(phoneNumberViewState = PhoneNumberViewState.Loading) }
        // The result is an Either: the left branch becomes Error whatever the failure was, and the
        // right branch carries the fetched numbers into EditablePhoneNumbers.
        getUserPhoneNumbersUseCase.execute { result ->
            viewState.update {
                it.copy(
                    phoneNumberViewState = result.fold(
                        { PhoneNumberViewState.Error },
                        { phoneNumbers -> PhoneNumberViewState.EditablePhoneNumbers(phoneNumbers) },
                    ),
                )
            }
        }
    }

    /**
     * The retry path shares the same load, so the section passes through Loading again before
     * settling.
     */
    fun onRetryGetPhoneNumbersClicked() {
        loadEditablePhoneNumbers()
    }

    fun onPhoneNumbersUpdated() {
        loadEditablePhoneNumbers()
    }

    fun onRetryOrganizationSummaryClicked() {
        // The retry needs the organization id from the current user; with no user or no
        // organization it does nothing, and the old job keeps running.
        viewState.value.user?.organization?.organizationId?.let { organizationId ->
            organizationSummaryJob?.cancel()
            organizationSummaryJob = loadOrganizationSummary(organizationId)
        }
    }

    private fun loadOrganizationSummary(organizationId: OrganizationId): Job =
        viewModelScope.launch {
            // Loading is set at the start of each launch, so a retry shows it again before the new
            // stream emits.
            viewState.update { it.copy(organizationSummaryViewState = OrganizationSummaryViewState.Loading) }

            // This collection runs until viewModelScope is cancelled or a retry replaces it. Each emission replaces the
            // state, and a null summary shows as FailedToLoad rather than an empty Loaded.
            observeOrganizationSummaryUseCase.observe(organizationId = organizationId).collect { organizationSummary ->
                viewState.update {
                    it.copy(
                        organizationSummaryViewState = organizationSummary
                            ?.let { OrganizationSummaryViewState.Loaded(organizationSummary) }
                            ?: OrganizationSummaryViewState.FailedToLoad,
                    )
                }
            }
        }

    fun onEditProfilePhotoClicked() {
        viewState.update { it.copy(showPhotoOptionsDialog = true) }
    }

    fun onEditPreferredNameClicked() {
        navigation.navigate(
            SettingsDestinations.CoreUserProfile.toEditPreferredName,
            SettingsDestinations.EditPreferredName.Args,
        )
    }

    fun onEditAddressClicked() {
        navigation.navigate(
            SettingsDestinations.CoreUserProfile.toEditAddress,
            SettingsDestinations.EditAddressFlow.Args,
        )
    }

    fun onEditEmailClicked() {
        navigation.navigate(
            SettingsDestinations.CoreUserProfile.toEditEmail,
            SettingsDestinations.EditEmailFlow.Args,
        )
    }

    fun onEditPhoneClicked() {
        // `allPhoneNumbers` is read from the view state; when it is null the tap is ignored.
        // Otherwise the head and tail are mapped separately to keep the NonEmptyList shape, so two
        // numbers give head (label1, number1) and tail [(label2, number2)].
        val allPhoneNumbers = viewState.value.allPhoneNumbers ?: return
        navigation.navigate(
            SettingsDestinations.CoreUserProfile.toEditPhone,
            SettingsDestinations.EditPhoneFlow.Args(
                NonEmptyList(
                    head = allPhoneNumbers.head.let { it.label to it.phoneNumber },
                    tail = allPhoneNumbers.tail.map { it.label to it.phoneNumber },
                ),
            ),
        )
    }

    fun onHelpClicked() {
        navigation.navigate(
            SettingsDestinations.CoreUserProfile.toSupport,
            InstitutionDestinations.Support.Args,
        )
    }

    fun onDialogDismissed() {
        viewState.update { it.copy(showPhotoOptionsDialog = false) }
    }

    fun onTakePhotoClicked() {
        // The dialog flag is cleared before the event fires, so the dialog closes whichever option
        // is picked, just as it does on dismiss.
        viewState.update { it.copy(showPhotoOptionsDialog = false) }
        launchCameraIntent.call()
    }

    fun onChoosePhotoClicked() {
        viewState.update { it.copy(showPhotoOptionsDialog = false) }
        launchGalleryIntent.call()
    }

    fun onGalleryImageChosen(application: Application, uri: Uri) {
        viewModelScope.launch {
            // Copies the chosen gallery image as PNG into the temp photo file used for cropping
            val result = withContext(Dispatchers.IO) {
                Either.catch {
                    @Suppress("DEPRECATION")
                    val galleryImageBitmap = MediaStore.Images.Media.getBitmap(application.contentResolver, uri)
                    val stream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    galleryImageBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    val bitmapBytes = stream.toByteArray()
                    // Gives a cancellation point after the costly decode and encode, before the
                    // temp file is written.
                    yield()
                    application.createOriginalTempPhoto()
                    FileOutputStream(application.tempPhotoFile())
                        .use { it.write(bitmapBytes) }
                }
            }
            // This runs back on the launching dispatcher after `withContext`, so the event and the
            // navigation are issued from there.
            result.fold(
                { showCropFailureMessage.call() },
                { navigateToCropProfilePhoto(application) },
            )
        }
    }

    fun onPhotoTaken(application: Application) {
        // Unlike the gallery path, no copy step runs here. Crop reads the same `tempPhotoFile`
        // source that the gallery path writes.
        navigateToCropProfilePhoto(application)
    }

    internal fun navigateToCropProfilePhoto(application: Application) {
        // If no profile photo info has arrived yet, nothing navigates. A gallery copy that has
        // already finished is left in the temp file.
        renderProfilePhoto.value ?: return

        // Source and destination are file URIs for the two temp files, so the crop screen reads
        // the original and writes its result to a separate file.
        navigation.navigate(
            SettingsDestinations.CoreUserProfile.toCropProfilePhoto,
            SettingsDestinations.CropProfilePhoto.Args(
                source = application.tempPhotoFile().let { Uri.fromFile(it) },
                destination = application.tempCroppedFile().let { Uri.fromFile(it) },
            ),
        )
    }

    override fun onCleared() {
        super.onCleared()
        // The phone-number use case is cleared explicitly, while the organization collection and
        // the gallery copy run in `viewModelScope`, which ends when the ViewModel is cleared.
        getUserPhoneNumbersUseCase.clear()
    }
}
