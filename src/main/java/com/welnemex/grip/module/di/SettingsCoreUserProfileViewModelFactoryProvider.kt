/*
 * Adapts an injected Provider of the core user-profile settings view-model factory into a Kotlin
 * function type. Every call is forwarded to get(), and nothing is cached here.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.coreuserprofile.SettingsCoreUserProfileViewModelFactory
import javax.inject.Provider

internal class SettingsCoreUserProfileViewModelFactoryProvider(
    private val provider: Provider<SettingsCoreUserProfileViewModelFactory>
) : () -> SettingsCoreUserProfileViewModelFactory {
    override fun invoke(): SettingsCoreUserProfileViewModelFactory = provider.get()
}
