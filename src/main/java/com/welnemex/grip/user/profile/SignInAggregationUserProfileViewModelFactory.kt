/*
 * Builds the Android ViewModel factory for SignInAggregationUserProfileViewModel. The four use
 * cases and the dispatcher provider come in once through the constructor. Every view model created
 * through create() receives those same instances.
 */
package com.welnemex.grip.user.profile

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.user.usecase.ProfilePhotoInfoUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase
import com.welnemex.android.user.usecase.UpdateUserProfileUseCase
import com.welnemex.android.utils.DispatcherProvider

class SignInAggregationUserProfileViewModelFactory(
  private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
  private val updateProfileUseCase: UpdateUserProfileUseCase,
  private val updateUserProfilePhotoUseCase: UpdateUserProfilePhotoUseCase,
  private val profilePhotoInfoUseCase: ProfilePhotoInfoUseCase,
  private val dispatchers: DispatcherProvider
) {
  /**
   * A new factory is returned on each call. The lambda passes the held dependencies in constructor
   * order to each view model it builds.
   */
  fun create(): ViewModelProvider.Factory = viewModelFactory {
    SignInAggregationUserProfileViewModel(
      requireCurrentUserUseCase,
      updateProfileUseCase,
      updateUserProfilePhotoUseCase,
      profilePhotoInfoUseCase,
      dispatchers
    )
  }
}
