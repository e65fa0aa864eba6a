/*
 * Wraps an untyped Provider as a function that returns DocumentEnrollmentViewModel.Factory,
 * calling get() and casting on each invoke; a mismatched type throws ClassCastException.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.document.presentation.DocumentEnrollmentViewModel
import javax.inject.Provider

internal class DocumentEnrollmentFactoryProvider(private val provider: Provider<*>) : () -> DocumentEnrollmentViewModel.Factory {

    override fun invoke(): DocumentEnrollmentViewModel.Factory {
        return provider.get() as DocumentEnrollmentViewModel.Factory
    }
}
