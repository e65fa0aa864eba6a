/*
 * Exposes an injected Provider of the in-app biometric auth manager as a plain Kotlin function
 * that fetches on each invoke.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.persistence.InAppBiometricAuthManager
import javax.inject.Provider

internal class InAppBiometricAuthManagerProvider(
    private val provider: Provider<InAppBiometricAuthManager>
) : () -> InAppBiometricAuthManager {
    override fun invoke(): InAppBiometricAuthManager = provider.get()
}
