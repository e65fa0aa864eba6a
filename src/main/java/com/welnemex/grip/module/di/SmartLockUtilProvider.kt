/*
 * Exposes an injected SmartLockUtil provider as a plain Kotlin function that calls get() on each
 * invoke.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.common.ui.welnemex.SmartLockUtil
import javax.inject.Provider

internal class SmartLockUtilProvider(
    private val provider: Provider<SmartLockUtil>
) : () -> SmartLockUtil {
    override fun invoke(): SmartLockUtil = provider.get()
}
