/*
 * Builds a ViewModelProvider.Factory that creates the crop view model with the use case passed to
 * this class, so the view model never constructs its own use case.
 */
package com.welnemex.android.settings.presentation.cropprofilephoto

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase

class CropUserProfilePhotoViewModelFactory(
    private val updateUserProfilePhotoUseCase: UpdateUserProfilePhotoUseCase,
) {
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        CropUserProfilePhotoViewModel(updateUserProfilePhotoUseCase)
    }
}
