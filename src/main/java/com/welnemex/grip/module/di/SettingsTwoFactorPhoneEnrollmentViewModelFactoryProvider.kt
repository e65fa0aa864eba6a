/*
 * Adapts an injected Provider of the phone two-factor enrollment view model's Factory into a
 * Kotlin function type. Every call delegates straight to get(), and no result is cached in this
 * class.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentViewModel
import javax.inject.Provider

internal class SettingsTwoFactorPhoneEnrollmentViewModelFactoryProvider(
    private val provider: Provider<SettingsTwoFactorPhoneEnrollmentViewModel.Factory>
) : () -> SettingsTwoFactorPhoneEnrollmentViewModel.Factory {
    override fun invoke(): SettingsTwoFactorPhoneEnrollmentViewModel.Factory = provider.get()
}
