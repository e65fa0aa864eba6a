/*
 * Adapts an injected Provider of the external-app nickname view model's nested Factory into a
 * Kotlin function type. Every invoke delegates to get(), so this class stores nothing of its own.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.security.TwoFactorExternalAppNicknameViewModel
import javax.inject.Provider

internal class TwoFactorExternalAppNicknameViewModelFactoryProvider(
    private val provider: Provider<TwoFactorExternalAppNicknameViewModel.Factory>
) : () -> TwoFactorExternalAppNicknameViewModel.Factory {
    override fun invoke(): TwoFactorExternalAppNicknameViewModel.Factory = provider.get()
}
