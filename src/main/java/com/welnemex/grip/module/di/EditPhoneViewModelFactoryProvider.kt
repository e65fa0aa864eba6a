/*
 * Wraps an injected Provider of the edit-phone view-model factory as a Kotlin function, delegating
 * each call to get().
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.phone.EditPhoneViewModelFactory
import javax.inject.Provider

internal class EditPhoneViewModelFactoryProvider(
    private val provider: Provider<EditPhoneViewModelFactory>
) : () -> EditPhoneViewModelFactory {
    override fun invoke(): EditPhoneViewModelFactory = provider.get()
}
