/*
 * Holds the three use cases and the dispatcher provider so that create() can hand Android a
 * ViewModelProvider.Factory that builds the profile settings ViewModel from them.
 */
package com.welnemex.android.settings.presentation.agguserprofile

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.user.usecase.ProfilePhotoInfoUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.user.usecase.UpdateUserProfileUseCase
import com.welnemex.android.utils.DispatcherProvider

class SettingsAggregationUserProfileViewModelFactory(
  private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
  private val updateProfileUseCase: UpdateUserProfileUseCase,
  private val profilePhotoInfoUseCase: ProfilePhotoInfoUseCase,
  private val dispatchers: DispatcherProvider
) {
  /**
   * Each time the lambda runs, it builds a new ViewModel from the same held dependencies.
   */
  fun create(): ViewModelProvider.Factory =
    viewModelFactory {
      SettingsAggregationUserProfileViewModel(requireCurrentUserUseCase, updateProfileUseCase, profilePhotoInfoUseCase, dispatchers)
    }
}
