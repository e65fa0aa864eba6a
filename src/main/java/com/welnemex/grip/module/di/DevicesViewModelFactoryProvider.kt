/*
 * Adapts an injected Provider of the devices view-model factory into a plain Kotlin function that
 * asks the Provider on every call.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.devices.DevicesViewModel

import javax.inject.Provider

internal class DevicesViewModelFactoryProvider(
    private val provider: Provider<DevicesViewModel.Factory>,
) : () -> DevicesViewModel.Factory {
    override fun invoke(): DevicesViewModel.Factory = provider.get()
}
