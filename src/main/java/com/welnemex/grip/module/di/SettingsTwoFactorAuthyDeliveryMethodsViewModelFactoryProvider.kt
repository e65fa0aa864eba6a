/*
 * Adapts an injected Provider of the Authy delivery-methods view model's nested Factory into a
 * plain Kotlin function. Each invoke asks the provider again, so instance sharing follows the
 * provider's binding and is not decided here.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyDeliveryMethodsViewModel
import javax.inject.Provider

internal class SettingsTwoFactorAuthyDeliveryMethodsViewModelFactoryProvider(
    private val provider: Provider<SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory>
) : () -> SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory {
    override fun invoke(): SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory = provider.get()
}
