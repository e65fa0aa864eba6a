/*
 * Adapts the Provider for the change-username view-model factory into a no-argument Kotlin
 * function, so callers need no javax.inject type and each call asks the Provider again.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.username.SettingsChangeUsernameViewModelFactory

import javax.inject.Provider

internal class SettingsChangeUsernameViewModelFactoryProvider(
    private val provider: Provider<SettingsChangeUsernameViewModelFactory>,
) : () -> SettingsChangeUsernameViewModelFactory {
    override fun invoke(): SettingsChangeUsernameViewModelFactory = provider.get()
}
