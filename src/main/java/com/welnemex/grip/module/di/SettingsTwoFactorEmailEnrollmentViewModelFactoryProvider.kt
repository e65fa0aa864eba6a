/*
 * Adapts an injected Provider of the email two-factor enrollment view model's Factory into a
 * Kotlin function type. Every invoke is passed to get(), so this class holds no state beyond the
 * provider.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.security.SettingsTwoFactorEmailEnrollmentViewModel
import javax.inject.Provider

internal class SettingsTwoFactorEmailEnrollmentViewModelFactoryProvider(
    private val provider: Provider<SettingsTwoFactorEmailEnrollmentViewModel.Factory>
) : () -> SettingsTwoFactorEmailEnrollmentViewModel.Factory {
    override fun invoke(): SettingsTwoFactorEmailEnrollmentViewModel.Factory = provider.get()
}
