/*
 * Adapts an injected Provider of the institution settings view-model factory into a Kotlin
 * function type. Whatever the provider returns is passed straight through, with no caching in this
 * class.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.account.InstitutionSettingsViewModelFactory
import javax.inject.Provider

internal class InstitutionSettingsViewModelFactoryProvider(
    private val provider: Provider<InstitutionSettingsViewModelFactory>
) : () -> InstitutionSettingsViewModelFactory {
    override fun invoke(): InstitutionSettingsViewModelFactory = provider.get()
}
