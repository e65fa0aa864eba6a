/*
 * Adapts an untyped Provider into a function that returns DocumentDisclosureViewModel.Factory,
 * calling get() and casting on every invoke; a wrongly typed binding throws ClassCastException.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.document.presentation.DocumentDisclosureViewModel
import javax.inject.Provider

internal class DocumentDisclosureFactoryProvider(private val provider: Provider<*>) : () -> DocumentDisclosureViewModel.Factory {

    override fun invoke(): DocumentDisclosureViewModel.Factory {
        return provider.get() as DocumentDisclosureViewModel.Factory
    }
}
