/*
 * Adapts a Dagger Lazy of the switch-user sheet's view-model factory into a Kotlin function, so
 * the factory is built on the first call and reused after that.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.user.view.SwitchUserBottomSheetViewModel

import dagger.Lazy

internal class SwitchUserBottomSheetViewModelFactoryLazy(
    private val lazy: Lazy<SwitchUserBottomSheetViewModel.Factory>,
) : () -> SwitchUserBottomSheetViewModel.Factory {
    override fun invoke(): SwitchUserBottomSheetViewModel.Factory = lazy.get()
}
