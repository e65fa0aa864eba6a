package com.welnemex.grip.user.profile

import android.graphics.Bitmap
import android.graphics.Rect
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.grip.R
import com.welnemex.grip.databinding.FragmentSignInAggregationUserProfileBinding

/** Shows the profile form or, while a chosen photo is edited, the crop screen. */
fun FragmentSignInAggregationUserProfileBinding.render(viewState: SignInAggregationUserProfileViewState) {
    profileForm.isVisible = !viewState.showCropPhoto
    cropContainer.isVisible = viewState.showCropPhoto
    firstName.setTextIfChanged(viewState.firstName)
    lastName.setTextIfChanged(viewState.lastName)
    email.setTextIfChanged(viewState.email)
    phone.setTextIfChanged(viewState.phoneNumber)
    listOf(firstName, lastName, email, phone).forEach { it.isEnabled = !viewState.saveInProgress && !viewState.loadingUserInfo }
    submit.setButtonEnabled(viewState.saveEnabled && !viewState.loadingUserInfo)
    submit.showProgress(viewState.saveInProgress)
    if (viewState.showingError) {
        errorView.showError(root.context.getString(R.string.oops_something_went_wrong_on_our_end_please_try_again))
    } else {
        errorView.hideError()
    }
}

/** Readies the (new) crop view for a photo. */
fun initializeCropImageView(views: FragmentSignInAggregationUserProfileBinding) {
    views.cropView.cropImageView.contentDescription = views.root.context.getString(R.string.crop_photo)
}

/** Animates the next turn or crop of the photo. */
fun beginImageTransformTransition(views: FragmentSignInAggregationUserProfileBinding) =
    TransitionManager.beginDelayedTransition(views.cropView)

/** Turns the photo back to how it was chosen. */
fun resetCropZoom(views: FragmentSignInAggregationUserProfileBinding) = with(views.cropView.cropImageView) {
    postRotate(-currentAngle)
}

/** Keeps only the face found at [rect] of the shown photo. */
fun cropToFace(views: FragmentSignInAggregationUserProfileBinding, rect: Rect) {
    val cropImageView = views.cropView.cropImageView
    val bitmap = cropImageView.viewBitmap ?: return
    val face = Rect(rect)
    if (!face.intersect(0, 0, bitmap.width, bitmap.height)) return
    beginImageTransformTransition(views)
    cropImageView.setImageBitmap(Bitmap.createBitmap(bitmap, face.left, face.top, face.width(), face.height()))
}
