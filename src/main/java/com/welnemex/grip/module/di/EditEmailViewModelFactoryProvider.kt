/*
 * Wraps an injected Provider of the edit-email view-model factory as a plain Kotlin function,
 * delegating each call to get().
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.email.EditEmailViewModelFactory
import javax.inject.Provider

internal class EditEmailViewModelFactoryProvider(
    private val provider: Provider<EditEmailViewModelFactory>
) : () -> EditEmailViewModelFactory {
    override fun invoke(): EditEmailViewModelFactory = provider.get()
}
