/*
 * Wraps an injected Provider of the Authy enrollment view model's nested Factory as a Kotlin
 * function. Each call delegates to get(), and this class keeps no instance of its own.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyEnrollmentViewModel
import javax.inject.Provider

internal class SettingsTwoFactorAuthyEnrollmentViewModelFactoryProvider(
    private val provider: Provider<SettingsTwoFactorAuthyEnrollmentViewModel.Factory>
) : () -> SettingsTwoFactorAuthyEnrollmentViewModel.Factory {
    override fun invoke(): SettingsTwoFactorAuthyEnrollmentViewModel.Factory = provider.get()
}
