/*
 * Wraps an injected Provider of the Symantec enrollment view model's nested Factory as a Kotlin
 * function. Each invoke fetches from the provider again, and this class keeps no copy of the
 * result.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecEnrollmentViewModel
import javax.inject.Provider

internal class SettingsTwoFactorSymantecEnrollmentViewModelFactoryProvider(
    private val provider: Provider<SettingsTwoFactorSymantecEnrollmentViewModel.Factory>
) : () -> SettingsTwoFactorSymantecEnrollmentViewModel.Factory {
    override fun invoke(): SettingsTwoFactorSymantecEnrollmentViewModel.Factory = provider.get()
}
