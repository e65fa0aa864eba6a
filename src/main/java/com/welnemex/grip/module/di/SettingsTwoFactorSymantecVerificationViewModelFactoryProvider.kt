/*
 * Adapts an injected Provider of the Symantec verification view model's nested Factory into a
 * plain Kotlin function. Every invoke is forwarded to get(), so instance reuse depends on the
 * provider's binding.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecVerificationViewModel
import javax.inject.Provider

internal class SettingsTwoFactorSymantecVerificationViewModelFactoryProvider(
    private val provider: Provider<SettingsTwoFactorSymantecVerificationViewModel.Factory>
) : () -> SettingsTwoFactorSymantecVerificationViewModel.Factory {
    override fun invoke(): SettingsTwoFactorSymantecVerificationViewModel.Factory = provider.get()
}
