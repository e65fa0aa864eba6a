/*
 * Wraps an injected javax.inject.Provider of the account settings view-model factory as a plain
 * Kotlin no-argument function, for callers that take a function.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.account.presentation.settings.AccountSettingsViewModelFactory
import javax.inject.Provider

internal class AccountSettingsViewModelFactoryProvider(
    private val provider: Provider<AccountSettingsViewModelFactory>
) : () -> AccountSettingsViewModelFactory {
    override fun invoke(): AccountSettingsViewModelFactory = provider.get()
}
