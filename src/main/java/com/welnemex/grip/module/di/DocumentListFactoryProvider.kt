/*
 * Turns an untyped Provider into a function returning DocumentListViewModel.Factory, calling get()
 * and casting each time; a binding of another type throws ClassCastException.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.document.presentation.DocumentListViewModel
import javax.inject.Provider

internal class DocumentListFactoryProvider(private val provider: Provider<*>) : () -> DocumentListViewModel.Factory {

    override fun invoke(): DocumentListViewModel.Factory {
        return provider.get() as DocumentListViewModel.Factory
    }
}
