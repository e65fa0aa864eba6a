/*
 * Wraps an injected Provider of the security settings view-model factory as a plain Kotlin
 * function, delegating every invoke to get().
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.security.SettingsSecurityViewModelFactory
import javax.inject.Provider

internal class SettingsSecurityViewModelFactoryProvider(
    private val provider: Provider<SettingsSecurityViewModelFactory>
) : () -> SettingsSecurityViewModelFactory {
    override fun invoke(): SettingsSecurityViewModelFactory = provider.get()
}
