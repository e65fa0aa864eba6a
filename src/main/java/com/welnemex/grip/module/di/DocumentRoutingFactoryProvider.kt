/*
 * Exposes an untyped Provider as a function returning DocumentRoutingViewModel.Factory, calling
 * get() and casting per invoke; a binding of another type throws ClassCastException.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.document.presentation.DocumentRoutingViewModel
import javax.inject.Provider

internal class DocumentRoutingFactoryProvider(private val provider: Provider<*>) : () -> DocumentRoutingViewModel.Factory {

    override fun invoke(): DocumentRoutingViewModel.Factory {
        return provider.get() as DocumentRoutingViewModel.Factory
    }
}
