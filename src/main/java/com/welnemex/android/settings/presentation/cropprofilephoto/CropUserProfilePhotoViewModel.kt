/*
 * Takes the file written by a uCrop bitmap crop, uploads it through the profile photo update use
 * case, and reports the outcome through LiveData and single-shot events observed by the screen.
 * The crop callback first sets a loading state, and the use case's callback then sets either a
 * failed or a succeeded state. A separate face-detection path posts a rectangle to crop to. A crop
 * failure or a missing result path posts a toast and navigates back.
 */
package com.welnemex.android.settings.presentation.cropprofilephoto

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.ViewModel
import arrow.core.Either
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.settings.R
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.yalantis.ucrop.callback.BitmapCropCallback
import java.io.File

class CropUserProfilePhotoViewModel(
    private val updateUserProfilePhotoUseCase: UpdateUserProfilePhotoUseCase,
) : ViewModel(), BitmapCropCallback {

    /**
     * Starts with no photo and a false flag; each later change goes through update with a named
     * transition.
     */
    val viewState = NonNullMutableLiveData(CropProfilePhotoViewState(null, false))
    val navigation = NavigationLiveEvent()
    val toastMessage = SingleLiveEvent<Int>()
    val showSuccessSnackbar = SingleLiveEvent<Int>()
    val cropToRect = SingleLiveEvent<Rect>()

    override fun onBitmapCropped(
        resultUri: Uri,
        offsetX: Int,
        offsetY: Int,
        imageWidth: Int,
        imageHeight: Int,
    ) {
        val path = resultUri.path
        // A result URI with no path part leaves no file to upload, so it is handled like a crop
        // failure.
        if (path == null) {
            toastMessage.value = R.string.unable_to_crop_photo
            navigation.navigateBack()
            return
        }
        // Loading is set before the upload starts; the use case's callback later replaces it with
        // either the failed or the succeeded state.
        viewState.update { croppedProfilePhotoLoading }
        updateUserProfilePhotoUseCase.execute(File(path)) { either ->
            when (either) {
                is Either.Left -> {
                    // On failure the screen stays open, so the user can try again.
                    viewState.update { updateFailed }
                }
                is Either.Right -> {
                    viewState.update { updateSucceeded }
                    showSuccessSnackbar.value = R.string.your_photo_was_updated_successfully
                    navigation.navigateBack()
                }
            }
        }
    }

    override fun onCropFailure(t: Throwable) {
        onCropPhotoFailure()
    }

    fun onDialogButtonClicked() {
        onDialogDismissed()
    }

    fun onDialogDismissed() {
        viewState.update { dialogDismissed }
    }

    fun onSelectCropToFace(bitmap: Bitmap) {
        FirebaseVision.getInstance().visionFaceDetector
            .detectInImage(FirebaseVisionImage.fromBitmap(bitmap))
            .addOnSuccessListener { faces ->
                when (faces.size) {
                    0 -> {
                        toastMessage.value = R.string.no_face_detected
                    }
                    1 -> {
                        cropToRect.value = faces.first().boundingBox
                    }
                    else -> {
                        toastMessage.value = R.string.multiple_faces_detected
                    }
                }
            }
            .addOnFailureListener {
                toastMessage.value = R.string.unable_to_detect_a_face
            }
    }

    fun onCropPhotoFailure() {
        toastMessage.value = R.string.unable_to_crop_photo
        navigation.navigateBack()
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the use case when this view model is torn down.
        updateUserProfilePhotoUseCase.clear()
    }
}
