/*
 * Wraps an injected Provider of the external-authenticator two-factor view model's Factory as a
 * plain Kotlin function. Each invoke re-queries the provider rather than reusing an earlier
 * result.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.security.SettingsTwoFactorExternalAuthenticatorViewModel
import javax.inject.Provider

internal class SettingsTwoFactorExternalAuthenticatorViewModelFactoryProvider(
    private val provider: Provider<SettingsTwoFactorExternalAuthenticatorViewModel.Factory>
) : () -> SettingsTwoFactorExternalAuthenticatorViewModel.Factory {
    override fun invoke(): SettingsTwoFactorExternalAuthenticatorViewModel.Factory = provider.get()
}
