/*
 * Adapts an injected Provider of the settings-list view model's nested Factory into a Kotlin
 * function that forwards each call to get().
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.settingslist.SettingsListViewModel
import javax.inject.Provider

internal class SettingsListViewModelFactoryProvider(
    private val provider: Provider<SettingsListViewModel.Factory>
) : () -> SettingsListViewModel.Factory {
    override fun invoke(): SettingsListViewModel.Factory = provider.get()
}
