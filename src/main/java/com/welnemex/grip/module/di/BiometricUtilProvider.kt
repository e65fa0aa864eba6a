/*
 * Exposes an injected BiometricUtil provider as a plain Kotlin function so callers need no
 * javax.inject dependency.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.common.ui.welnemex.BiometricUtil
import javax.inject.Provider

internal class BiometricUtilProvider(
    private val provider: Provider<BiometricUtil>
) : () -> BiometricUtil {
    override fun invoke(): BiometricUtil = provider.get()
}
