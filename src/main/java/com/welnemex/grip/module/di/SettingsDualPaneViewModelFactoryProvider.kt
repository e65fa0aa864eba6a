/*
 * Wraps an injected Provider of the dual-pane settings view-model factory as a Kotlin function,
 * fetching from it on each invoke.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.view.SettingsDualPaneViewModelFactory
import javax.inject.Provider

internal class SettingsDualPaneViewModelFactoryProvider(
    private val provider: Provider<SettingsDualPaneViewModelFactory>
) : () -> SettingsDualPaneViewModelFactory {
    override fun invoke(): SettingsDualPaneViewModelFactory = provider.get()
}
