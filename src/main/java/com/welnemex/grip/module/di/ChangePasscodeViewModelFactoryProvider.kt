/*
 * Adapts an injected Provider of the change-passcode view-model factory into a Kotlin function
 * type, fetching from the provider on demand.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewModelFactory
import javax.inject.Provider

internal class ChangePasscodeViewModelFactoryProvider(
    private val provider: Provider<ChangePasscodeViewModelFactory>
) : () -> ChangePasscodeViewModelFactory {
    override fun invoke(): ChangePasscodeViewModelFactory = provider.get()
}
