/*
 * Adapts the Provider for the user-agreement list view-model factory into a no-argument Kotlin
 * function that asks the Provider on every call.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.useragreement.UserAgreementListViewModel

import javax.inject.Provider

internal class UserAgreementListViewModelFactoryProvider(
    private val provider: Provider<UserAgreementListViewModel.Factory>,
) : () -> UserAgreementListViewModel.Factory {
    override fun invoke(): UserAgreementListViewModel.Factory = provider.get()
}
