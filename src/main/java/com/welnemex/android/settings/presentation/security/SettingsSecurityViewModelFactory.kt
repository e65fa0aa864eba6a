/*
 * Builds the ViewModelProvider.Factory for SettingsSecurityViewModel. It passes through the
 * security list observer use case, the enrollments use case and the security preferences manager,
 * in that order.
 */
package com.welnemex.android.settings.presentation.security

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase
import com.welnemex.android.settings.persistence.SecurityPreferencesManager
import com.welnemex.android.settings.usecase.security.ObserveSecurityListViewStateUseCase

class SettingsSecurityViewModelFactory(
  private val observeSecurityListViewStateUseCase: ObserveSecurityListViewStateUseCase,
  private val getEnrollmentsUseCase: GetTwoFactorEnrollmentsUseCase,
  private val securityPreferencesManager: SecurityPreferencesManager,
) {
  /**
   * Returns a fresh factory on every call. This class keeps no state besides the three
   * dependencies it passes on.
   */
  fun create(): ViewModelProvider.Factory {
    return viewModelFactory {
      SettingsSecurityViewModel(
        observeSecurityListViewStateUseCase,
        getEnrollmentsUseCase,
        securityPreferencesManager,
      )
    }
  }
}
