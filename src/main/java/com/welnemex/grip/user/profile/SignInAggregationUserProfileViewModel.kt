/*
 * Runs a profile setup screen. It loads the current user into one view state and lets the user
 * edit name, email and phone fields, then saves them before signalling navigation. Photo editing
 * goes through state updates for gallery or camera, copies a gallery image into a temp file and
 * then shows the cropper, whose callback uploads the cropped file. One-shot events carry camera
 * and gallery launches, face crop rectangles, toast string ids, navigation and profile photo info
 * to the screen. Both update use cases are cleared when the view model is cleared.
 */
package com.welnemex.grip.user.profile

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.welnemex.createOriginalTempPhoto
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.welnemex.tempPhotoFile
import com.welnemex.android.user.usecase.ProfilePhotoInfo
import com.welnemex.android.user.usecase.ProfilePhotoInfoUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase
import com.welnemex.android.user.usecase.UpdateUserProfileUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.R
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.yalantis.ucrop.callback.BitmapCropCallback
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

class SignInAggregationUserProfileViewModel(
    val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val updateProfileUseCase: UpdateUserProfileUseCase,
    private val updateUserProfilePhotoUseCase: UpdateUserProfilePhotoUseCase,
    private val profilePhotoInfoUseCase: ProfilePhotoInfoUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel(), BitmapCropCallback {

    /**
     * The state starts with loadingUserInfo true and empty text fields; handlers replace it
     * through update instead of mutating it directly.
     */
    val viewState = NonNullMutableLiveData(SignInAggregationUserProfileViewState(
        userVo = null,
        loadingUserInfo = true,
        loggingOut = false,
        profilePhotoEditingInProgress = false,
        photoInfo = null,
        saveInProgress = false,
        firstName = "",
        lastName = "",
        email = "",
        phoneNumber = ""
    ))
    /**
     * These one-shot signals go to the screen alongside viewState and carry requests rather than
     * lasting state.
     */
    val launchCameraIntent = SingleLiveEvent<Unit>()
    val launchGalleryIntent = SingleLiveEvent<Unit>()
    val cropToRect = SingleLiveEvent<Rect>()
    val toastMessage = SingleLiveEvent<Int>()
    val navigateForward = SingleLiveEvent<Unit>()
    val renderProfilePhoto = SingleLiveEvent<ProfilePhotoInfo>()

    init {
        viewModelScope.launch {
            // loadUser runs on the io dispatcher, and its result is applied to viewState only
            // after it returns.
            val user = withContext(dispatchers.io) { loadUser() }
            viewState.update(viewStateUser(user))
        }

        // observe profile photo info updates
        observeWithViewModel(profilePhotoInfoUseCase.observe(), this, dispatchers) {
            renderProfilePhoto.value = it
        }
    }

    // edit state
    fun onEditProfilePhoto() {
        viewState.update(editProfilePhotoUpdate())
    }

    fun onChooseFromGallery() {
        viewState.update(chooseFromGalleryUpdate)
        launchGalleryIntent.call()
    }

    fun onGalleryImageChosen(application: Application, uri: Uri) {
        viewModelScope.launch {
            withContext(dispatchers.io) {
                application.let {
                    // The whole image is decoded into memory and re-encoded as PNG, which is
                    // lossless, so the quality value 100 has no effect.
                    val bitmap = MediaStore.Images.Media.getBitmap(application.contentResolver, uri)
                    val stream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    val byte = stream.toByteArray()
                    // If the scope was cancelled while decoding, the coroutine stops here and
                    // leaves the temp file unwritten.
                    yield() // check for cancellation before file write
                    // The temp photo is created before it is written. The cropper is shown only
                    // after this io block finishes, so it never opens a half-written file.
                    it.createOriginalTempPhoto()
                    FileOutputStream(it.tempPhotoFile()).use { outputStream ->
                        outputStream.write(byte)
                    }
                }
            }

            showCropProfilePhoto()
        }
    }

    fun onTakePhoto() {
        viewState.update(takePhotoUpdate())
        launchCameraIntent.call()
    }

    fun onAddPhotoDismissed() {
        viewState.update(addPhotoDismissedUpdate())
    }

    /**
     * A camera photo goes straight to cropping with no copy step, unlike a gallery image.
     */
    fun onPhotoTaken() {
        showCropProfilePhoto()
    }

    // remaining user info state
    fun onFirstNameChanged(firstName: String) {
        viewState.update(firstNameUpdate(firstName))
    }

    fun onLastNameChanged(lastName: String) {
        viewState.update(lastNameUpdate(lastName))
    }

    fun onEmailChanged(email: String) {
        viewState.update(emailUpdate(email))
    }

    fun onPhoneNumberChanged(phoneNumber: String) {
        viewState.update(phoneNumberUpdate(phoneNumber))
    }

    fun onErrorAcknowledged() {
        viewState.update(errorAcknowledgedUpdate())
    }

    fun onSaveClicked() {
        // The state is updated first, so the values read next are the latest field values after
        // the save flag is set.
        viewState.update(saveClickedUpdate())
        val state = viewState.value

        val params = UpdateUserProfileUseCase.Params(
            email = state.email,
            firstName = state.firstName,
            lastName = state.lastName,
            phoneNumber = state.phoneNumber
        )

        // The left branch of fold is the failure and only marks the save as failed. The right
        // branch navigates forward without touching viewState.
        updateProfileUseCase.execute(params) {
            it.fold({
                viewState.update(saveFailedUpdate())
            }, {
                navigateForward.call()
            })
        }

    }

    // Photo cropping via callback from Ucrop
    private fun showCropProfilePhoto() {
        viewState.update(showCropUpdate())
    }

    override fun onBitmapCropped(
        resultUri: Uri,
        offsetX: Int,
        offsetY: Int,
        imageWidth: Int,
        imageHeight: Int
    ) {
        // The cropper reports its output as a Uri. A null path means there is no file to upload,
        // so the flow ends with a toast and a state update.
        val fileUploadDir = resultUri.path

        if (fileUploadDir == null) {
            toastMessage.value = R.string.unable_to_crop_photo
            viewState.update(photoPathMissingUpdate())
            return
        }

        // The cropped file is uploaded as is. On success only profilePhotoEditingInProgress is
        // cleared, and the other fields stay unchanged.
        updateUserProfilePhotoUseCase.execute(File(fileUploadDir)) {
            it.fold({
                viewState.update(photoUploadFailedUpdate())
            }, {
                viewState.update { state ->
                    state.copy(profilePhotoEditingInProgress = false)
                }
            })
        }
    }

    override fun onCropFailure(t: Throwable) {
        onCropPhotoFailure()
    }

    /**
     * A crop target is set only when exactly one face is found. For example, two faces give the
     * multiple-faces toast and no crop.
     */
    fun onSelectCropToFace(bitmap: Bitmap) {
        val detector = FirebaseVision.getInstance().visionFaceDetector

        val image = FirebaseVisionImage.fromBitmap(bitmap)
        detector.detectInImage(image)
            .addOnSuccessListener { faces ->
                when (faces.size) {
                    0 -> toastMessage.value = R.string.no_face_detected
                    1 -> cropToRect.value = faces[0].boundingBox
                    else -> toastMessage.value = R.string.multiple_faces_detected
                }
            }
            .addOnFailureListener {
                toastMessage.value = R.string.unable_to_detect_a_face
            }
    }

    /**
     * Shared by onCropFailure and callers on the screen, so both paths show the same toast and
     * state change.
     */
    fun onCropPhotoFailure() {
        toastMessage.value = R.string.unable_to_crop_photo
        viewState.update(cropFailedUpdate())
    }

    override fun onCleared() {
        super.onCleared()
        // Both use cases are cleared when the view model ends, after the superclass cleanup.
        updateProfileUseCase.clear()
        updateUserProfilePhotoUseCase.clear()
    }
}
