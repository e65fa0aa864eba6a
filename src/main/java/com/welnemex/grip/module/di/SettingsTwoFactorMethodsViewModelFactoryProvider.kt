/*
 * Adapts an injected Provider of the two-factor methods view model's nested Factory into a Kotlin
 * function. Each call is forwarded to get(), and nothing is stored between calls.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.security.SettingsTwoFactorMethodsViewModel
import javax.inject.Provider

internal class SettingsTwoFactorMethodsViewModelFactoryProvider(
    private val provider: Provider<SettingsTwoFactorMethodsViewModel.Factory>
) : () -> SettingsTwoFactorMethodsViewModel.Factory {
    override fun invoke(): SettingsTwoFactorMethodsViewModel.Factory = provider.get()
}
