/*
 * Adapts the Provider for the user-agreement view-model factory into a no-argument Kotlin function
 * that asks the Provider on every call.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.UserAgreementViewModel

import javax.inject.Provider

internal class UserAgreementViewModelFactoryProvider(
    private val provider: Provider<UserAgreementViewModel.Factory>,
) : () -> UserAgreementViewModel.Factory {
    override fun invoke(): UserAgreementViewModel.Factory = provider.get()
}
