/*
 * Wraps an injected Provider of the phone-enrollment delivery view model's nested Factory as a
 * plain Kotlin function. Each invoke calls get() anew, so whether the same factory comes back is
 * decided by the provider's binding.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentDeliveryViewModel
import javax.inject.Provider

internal class SettingsTwoFactorPhoneEnrollmentDeliveryViewModelFactoryProvider(
    private val provider: Provider<SettingsTwoFactorPhoneEnrollmentDeliveryViewModel.Factory>
) : () -> SettingsTwoFactorPhoneEnrollmentDeliveryViewModel.Factory {
    override fun invoke(): SettingsTwoFactorPhoneEnrollmentDeliveryViewModel.Factory = provider.get()
}
