/*
 * Drives the profile settings screen. It loads the current user off the main thread into a view
 * state, lets the user edit name, email and phone number, and saves those fields through the
 * update use case. Photo editing runs through one-shot events: the view state shows the options,
 * then a camera or gallery launch event fires. A chosen gallery image is re-encoded as PNG into
 * the temp photo file, and both paths then navigate to a crop screen with the temp source and
 * cropped-file URIs. The profile photo info stream fills renderProfilePhoto, and navigation to
 * crop needs it to hold a value.
 */
package com.welnemex.android.settings.presentation.agguserprofile

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.welnemex.createOriginalTempPhoto
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.welnemex.tempCroppedFile
import com.welnemex.android.common.ui.welnemex.tempPhotoFile
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.user.usecase.ProfilePhotoInfo
import com.welnemex.android.user.usecase.ProfilePhotoInfoUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.user.usecase.UpdateUserProfileUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.Logs
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

class SettingsAggregationUserProfileViewModel(
  private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
  private val updateProfileUseCase: UpdateUserProfileUseCase,
  private val profilePhotoInfoUseCase: ProfilePhotoInfoUseCase,
  private val dispatchers: DispatcherProvider
) : ViewModel() {
  /**
   * Starts with isLoading set to true; the init block clears it once the user has loaded.
   */
  val viewState = NonNullMutableLiveData(
    SettingsAggregationUserProfileViewState(isLoading = true)
  )
  val navigation = NavigationLiveEvent()
  val showSuccessSnackbar = SingleLiveEvent<Unit>()

  val launchCameraIntent = SingleLiveEvent<Unit>()
  val launchGalleryIntent = SingleLiveEvent<Unit>()
  val showCropFailureMessage = SingleLiveEvent<Unit>()
  val renderProfilePhoto = SingleLiveEvent<ProfilePhotoInfo>()

  init {
    viewModelScope.launch {
      // The user is fetched on the io dispatcher; the update below runs back on viewModelScope's
      // dispatcher, so LiveData is set there.
      val user = withContext(dispatchers.io) {
        requireCurrentUserUseCase.run()
      }
      // Null user fields become empty strings, so the editable fields always start as non-null
      // text.
      viewState.update {
        it.copy(
          isLoading = false,
          originalUser = user,
          firstName = user.firstName.orEmpty(),
          lastName = user.lastName.orEmpty(),
          email = user.email.orEmpty(),
          phoneNumber = user.phoneNumber.orEmpty()
        )
      }
    }
    // Each emitted photo info is pushed into renderProfilePhoto; until the first emission its
    // value stays null and navigateToCropProfilePhoto does nothing.
    profilePhotoInfoUseCase.observe().observeWithViewModel(this, dispatchers) { profilePhotoInfo ->
      renderProfilePhoto.value = profilePhotoInfo
    }
  }

  fun onEditPreferredNameClicked() {
    navigation.navigate(
      SettingsDestinations.AggUserProfile.toEditPreferredName,
      SettingsDestinations.EditPreferredName.Args
    )
  }

  fun onEditProfilePhoto() {
    viewState.update { it.copy(showAddPhotoOptions = true) }
  }

  fun onChooseFromGallery() {
    viewState.update { it.copy(showAddPhotoOptions = false) }
    launchGalleryIntent.call()
  }

  /**
   * Any exception thrown while reading, encoding or writing the image becomes a Left; it is logged
   * and shown as the crop failure message. In both outcomes isLoading is cleared before the result
   * is handled.
   */
  fun onGalleryImageChosen(application: Application, uri: Uri) {
    viewModelScope.launch {
      viewState.update { it.copy(isLoading = true) }
      val result = withContext(dispatchers.io) {
        Either.catch {
          @Suppress("DEPRECATION")
          val image = MediaStore.Images.Media.getBitmap(application.contentResolver, uri)

          val bytesOut = ByteArrayOutputStream()
          // Re-encodes whatever format the gallery returned as PNG, so the crop screen always gets
          // a PNG source file.
          image.compress(Bitmap.CompressFormat.PNG, 100, bytesOut)
          val imageBytes = bytesOut.toByteArray()

          // bail out here if the coroutine was cancelled, so the image isn't saved and we don't navigate
          yield()

          application.createOriginalTempPhoto()

          // Overwrites tempPhotoFile with the PNG bytes; this same file is the source URI passed
          // to the crop screen.
          FileOutputStream(application.tempPhotoFile()).use { formerImage ->
            formerImage.write(imageBytes)
          }
        }
      }
      viewState.update { it.copy(isLoading = false) }
      result.fold(
        ifLeft = { err ->
          Logs.logException(err)
          showCropFailureMessage.call()
        },
        ifRight = {
          navigateToCropProfilePhoto(application)
        }
      )
    }
  }

  fun onTakePhoto() {
    viewState.update { it.copy(showAddPhotoOptions = false) }
    launchCameraIntent.call()
  }

  fun onAddPhotoDismissed() {
    viewState.update { it.copy(showAddPhotoOptions = false) }
  }

  /**
   * Unlike the gallery path, no image is copied here; it goes straight to crop with the
   * tempPhotoFile URI as the source.
   */
  fun onPhotoTaken(application: Application) {
    navigateToCropProfilePhoto(application)
  }

  fun onFirstNameChanged(firstName: String) {
    viewState.update { it.copy(firstName = firstName) }
  }

  fun onLastNameChanged(lastName: String) {
    viewState.update { it.copy(lastName = lastName) }
  }

  fun onEmailChanged(email: String) {
    viewState.update { it.copy(email = email) }
  }

  fun onPhoneNumberChanged(phoneNumber: String) {
    viewState.update { it.copy(phoneNumber = phoneNumber) }
  }

  /**
   * Both the dialog button and cancelling the dialog only hide the error dialog.
   */
  fun onDialogButtonClicked() {
    onDialogCancelled()
  }

  fun onDialogCancelled() {
    viewState.update { it.copy(showErrorDialog = false) }
  }

  /**
   * Saves a snapshot of the four edited fields as they are at the moment of the click; later edits
   * are not included. Failure keeps the entered values and shows the error dialog, and success
   * clears loading and shows the snackbar.
   */
  fun onSaveClicked() {
    viewState.update { it.copy(isLoading = true) }
    val toSave = viewState.value.let {
      UpdateUserProfileUseCase.Params(
        email = it.email,
        firstName = it.firstName,
        lastName = it.lastName,
        phoneNumber = it.phoneNumber
      )
    }
    updateProfileUseCase.execute(toSave) { result ->
      result.fold(
        ifLeft = {
          viewState.update { it.copy(isLoading = false, showErrorDialog = true) }
        },
        ifRight = {
          viewState.update { it.copy(isLoading = false) }
          showSuccessSnackbar.call()
        }
      )
    }
  }

  private fun navigateToCropProfilePhoto(application: Application) {
    // Returns silently when no photo info has been emitted yet, even though the gallery path has
    // already written the temp file.
    if (renderProfilePhoto.value == null) return
    val originalImageUri = Uri.fromFile(application.tempPhotoFile())
    val croppedImageUri = Uri.fromFile(application.tempCroppedFile())
    navigation.navigate(
      SettingsDestinations.AggUserProfile.toCropProfilePhoto,
      SettingsDestinations.CropProfilePhoto.Args(originalImageUri, croppedImageUri)
    )
  }

  override fun onCleared() {
    super.onCleared()
    // The update use case is cleared explicitly, while coroutines in viewModelScope are cancelled
    // by the framework, which is what the yield in the gallery path checks.
    updateProfileUseCase.clear()
  }
}
