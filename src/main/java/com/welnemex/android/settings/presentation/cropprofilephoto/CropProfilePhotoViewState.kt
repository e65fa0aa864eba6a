/*
 * Models the crop screen's state as a dialog and a loading flag. Getters each return a copy for
 * one step of the upload: started, failed, succeeded, or dialog dismissed.
 */
package com.welnemex.android.settings.presentation.cropprofilephoto

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.settings.R

/**
 * The crop screen's error dialog and whether the cropped photo is uploading.
 */
data class CropProfilePhotoViewState(
    val dialog: ConfirmationDialogViewState?,
    val isLoading: Boolean,
) {
    val croppedProfilePhotoLoading: CropProfilePhotoViewState
        get() = copy(isLoading = true)

    /**
     * A failure both stops loading and sets a generic OK dialog, which stays until dialogDismissed
     * is applied.
     */
    val updateFailed: CropProfilePhotoViewState
        get() = copy(
            isLoading = false,
            dialog = ConfirmationDialogViewState(
                message = StringProvider.stringProviderForResource(R.string.generic_error_message),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.ok),
            ),
        )

    /**
     * Success only stops loading; any dialog already set is kept.
     */
    val updateSucceeded: CropProfilePhotoViewState
        get() = copy(isLoading = false)

    val dialogDismissed: CropProfilePhotoViewState
        get() = copy(dialog = null)
}
