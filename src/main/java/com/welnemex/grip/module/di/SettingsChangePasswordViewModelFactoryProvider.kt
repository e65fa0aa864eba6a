/*
 * Adapts the Provider for the change-password view-model factory into a no-argument Kotlin
 * function, so callers need no javax.inject type and each call asks the Provider again.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.password.SettingsChangePasswordViewModelFactory

import javax.inject.Provider

internal class SettingsChangePasswordViewModelFactoryProvider(
    private val provider: Provider<SettingsChangePasswordViewModelFactory>,
) : () -> SettingsChangePasswordViewModelFactory {
    override fun invoke(): SettingsChangePasswordViewModelFactory = provider.get()
}
