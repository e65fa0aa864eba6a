/*
 * Adapts an injected Provider of the edit-address view-model factory into a Kotlin function that
 * delegates each invoke to get().
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.address.EditAddressViewModelFactory
import javax.inject.Provider

internal class EditAddressViewModelFactoryProvider(
    private val provider: Provider<EditAddressViewModelFactory>
) : () -> EditAddressViewModelFactory {
    override fun invoke(): EditAddressViewModelFactory = provider.get()
}
