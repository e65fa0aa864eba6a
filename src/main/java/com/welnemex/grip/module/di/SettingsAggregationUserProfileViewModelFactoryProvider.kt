/*
 * Adapts an injected Provider of the aggregation user-profile settings view-model factory into a
 * plain Kotlin function. Each invoke calls the provider's get() again, so whether instances are
 * shared depends on the provider's binding.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.agguserprofile.SettingsAggregationUserProfileViewModelFactory
import javax.inject.Provider

internal class SettingsAggregationUserProfileViewModelFactoryProvider(
    private val provider: Provider<SettingsAggregationUserProfileViewModelFactory>
) : () -> SettingsAggregationUserProfileViewModelFactory {
    override fun invoke(): SettingsAggregationUserProfileViewModelFactory = provider.get()
}
