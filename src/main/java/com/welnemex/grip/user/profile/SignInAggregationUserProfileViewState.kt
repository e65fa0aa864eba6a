/*
 * Holds the aggregation user's profile screen as an immutable data class, and expresses each
 * change below as a function from old state to new. The update extension applies one such function
 * to a NonNullMutableLiveData. loadUser fetches the current user, and viewStateUser copies it into
 * the form fields. The photo flow runs from editProfilePhotoUpdate through a gallery or camera
 * choice to showCropUpdate, and a dismissal or failure update clears the editing flags again.
 */
package com.welnemex.grip.user.profile

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.usecase.ProfilePhotoInfo

/**
 * The profile an aggregation user completes at sign-in: the fields typed, the photo being chosen
 * or cropped, and the save running or failed.
 */
data class SignInAggregationUserProfileViewState(
    val userVo: UserVo?,
    val loadingUserInfo: Boolean,
    val loggingOut: Boolean,
    val profilePhotoEditingInProgress: Boolean,
    val photoInfo: ProfilePhotoInfo?,
    val saveInProgress: Boolean,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
    val showingAddPhotoDialog: Boolean = false,
    val croppingPhoto: Boolean = false,
    val showingError: Boolean = false,
) {
    /** The crop screen shows while a chosen photo is being edited. */
    val showCropPhoto: Boolean
        get() = profilePhotoEditingInProgress && croppingPhoto

    /**
     * The phone number is not required. First name, last name and email must each hold a non-space
     * character, so firstName = " " keeps Save off, and Save is also off while a save is running.
     */
    val saveEnabled: Boolean
        get() = !saveInProgress && firstName.isNotBlank() && lastName.isNotBlank() && email.isNotBlank()
}

/**
 * Updates take the current state and return a changed copy, so they can be created ahead of time
 * and applied later.
 */
typealias SignInAggregationUserProfileViewStateUpdate = (SignInAggregationUserProfileViewState) -> SignInAggregationUserProfileViewState

fun NonNullMutableLiveData<SignInAggregationUserProfileViewState>.update(update: SignInAggregationUserProfileViewStateUpdate) {
    // The update sees the value current at the call, and its result replaces that value whole.
    value = update(value)
}

/**
 * An extension on the view model so this code can reach its requireCurrentUserUseCase. Being
 * suspend, it must be called from a coroutine.
 */
suspend fun SignInAggregationUserProfileViewModel.loadUser(): UserVo = requireCurrentUserUseCase.run()

/**
 * A null name, email or phone becomes an empty string, so the form never holds null, and a user
 * with no email leaves Save disabled until one is typed.
 */
fun viewStateUser(user: UserVo): SignInAggregationUserProfileViewStateUpdate = {
    it.copy(
        userVo = user,
        loadingUserInfo = false,
        firstName = user.firstName.orEmpty(),
        lastName = user.lastName.orEmpty(),
        email = user.email.orEmpty(),
        phoneNumber = user.phoneNumber.orEmpty(),
    )
}

/**
 * Opening the photo dialog marks editing as started and clears any earlier crop, so showCropPhoto
 * stays false until showCropUpdate.
 */
fun editProfilePhotoUpdate(): SignInAggregationUserProfileViewStateUpdate =
    { it.copy(showingAddPhotoDialog = true, profilePhotoEditingInProgress = true, croppingPhoto = false) }

/**
 * Hides the dialog but leaves profilePhotoEditingInProgress set, so the picked photo can still
 * reach the crop screen.
 */
val chooseFromGalleryUpdate: SignInAggregationUserProfileViewStateUpdate = { it.copy(showingAddPhotoDialog = false) }

fun takePhotoUpdate(): SignInAggregationUserProfileViewStateUpdate = { it.copy(showingAddPhotoDialog = false) }

/**
 * Dismissing the dialog without a choice ends editing as well.
 */
fun addPhotoDismissedUpdate(): SignInAggregationUserProfileViewStateUpdate =
    { it.copy(showingAddPhotoDialog = false, profilePhotoEditingInProgress = false) }

fun firstNameUpdate(firstName: String): SignInAggregationUserProfileViewStateUpdate = { it.copy(firstName = firstName) }

fun lastNameUpdate(lastName: String): SignInAggregationUserProfileViewStateUpdate = { it.copy(lastName = lastName) }

fun emailUpdate(email: String): SignInAggregationUserProfileViewStateUpdate = { it.copy(email = email) }

fun phoneNumberUpdate(phoneNumber: String): SignInAggregationUserProfileViewStateUpdate = { it.copy(phoneNumber = phoneNumber) }

fun errorAcknowledgedUpdate(): SignInAggregationUserProfileViewStateUpdate = { it.copy(showingError = false) }

/**
 * Starting a save clears any earlier error, and saveEnabled reads false while saveInProgress is
 * set.
 */
fun saveClickedUpdate(): SignInAggregationUserProfileViewStateUpdate = { it.copy(saveInProgress = true, showingError = false) }

/**
 * A failed save clears saveInProgress, which lets render enable the fields and Save again, and
 * raises the error.
 */
fun saveFailedUpdate(): SignInAggregationUserProfileViewStateUpdate = { it.copy(saveInProgress = false, showingError = true) }

/**
 * Sets only croppingPhoto. The crop screen appears only while editing is still in progress, so
 * after addPhotoDismissedUpdate it stays hidden.
 */
fun showCropUpdate(): SignInAggregationUserProfileViewStateUpdate = { it.copy(croppingPhoto = true) }

/**
 * This and the two updates below end editing and return to the form; only an upload failure also
 * shows the error.
 */
fun photoPathMissingUpdate(): SignInAggregationUserProfileViewStateUpdate =
    { it.copy(croppingPhoto = false, profilePhotoEditingInProgress = false) }

fun photoUploadFailedUpdate(): SignInAggregationUserProfileViewStateUpdate =
    { it.copy(croppingPhoto = false, profilePhotoEditingInProgress = false, showingError = true) }

fun cropFailedUpdate(): SignInAggregationUserProfileViewStateUpdate =
    { it.copy(croppingPhoto = false, profilePhotoEditingInProgress = false) }
