/*
 * Adapts a Dagger Lazy of the preferred-name view-model factory into a Kotlin function, so the
 * factory is built on the first call and reused after that.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.user.presentation.EditPreferredNameViewModel

import dagger.Lazy

internal class EditPreferredNameViewModelFactoryLazy(
    private val lazy: Lazy<EditPreferredNameViewModel.Factory>,
) : () -> EditPreferredNameViewModel.Factory {
    override fun invoke(): EditPreferredNameViewModel.Factory = lazy.get()
}
