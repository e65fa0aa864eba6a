/*
 * Keeps the six dependencies that SettingsCoreUserProfileViewModel needs. It hands out a
 * ViewModelProvider.Factory that builds the view model from them, so the screen itself never has
 * to gather these use cases.
 */
package com.welnemex.android.settings.presentation.coreuserprofile

import androidx.lifecycle.ViewModelProvider

import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.organization.usecase.ObserveOrganizationSummaryUseCase
import com.welnemex.android.user.usecase.GetUserPhoneNumbersUseCase
import com.welnemex.android.user.usecase.ProfilePhotoInfoUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider

class SettingsCoreUserProfileViewModelFactory(
  private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
  private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
  private val getUserPhoneNumbersUseCase: GetUserPhoneNumbersUseCase,
  private val observeOrganizationSummaryUseCase: ObserveOrganizationSummaryUseCase,
  private val profilePhotoInfoUseCase: ProfilePhotoInfoUseCase,
  private val dispatchers: DispatcherProvider,
) {
  /**
   * Returns a new factory on each call. The view model is built inside the viewModelFactory
   * lambda, so it is created when that lambda runs, not when create is called.
   */
  fun create(): ViewModelProvider.Factory {
    return viewModelFactory {
      // The arguments are positional, so their order must match the view model's constructor
      // parameters.
      SettingsCoreUserProfileViewModel(
        requireCurrentUserUseCase,
        observePrimaryInstitutionUseCase,
        getUserPhoneNumbersUseCase,
        observeOrganizationSummaryUseCase,
        profilePhotoInfoUseCase,
        dispatchers,
      )
    }
  }
}
