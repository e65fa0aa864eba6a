/*
 * Wraps an injected Provider of the two-factor verification view model's nested Factory as a
 * Kotlin function. Each call re-queries the provider, and nothing is held between calls.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.SettingsTwoFactorVerificationViewModel
import javax.inject.Provider

internal class SettingsTwoFactorVerificationViewModelFactoryProvider(
    private val provider: Provider<SettingsTwoFactorVerificationViewModel.Factory>
) : () -> SettingsTwoFactorVerificationViewModel.Factory {
    override fun invoke(): SettingsTwoFactorVerificationViewModel.Factory = provider.get()
}
