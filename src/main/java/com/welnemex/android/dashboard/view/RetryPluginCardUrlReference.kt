/*
 * Exposes retryPluginCardUrl of one bound DashboardFragment as a no-argument () -> Unit callback,
 * so a retry can be triggered without holding the fragment.
 */
package com.welnemex.android.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class RetryPluginCardUrlReference(receiver: Any?) :
        FunctionReferenceImpl(0, receiver, DashboardFragment::class.java, "retryPluginCardUrl", "retryPluginCardUrl()V", 0),
        () -> Unit {
    override fun invoke() {
        (receiver as DashboardFragment).retryPluginCardUrl()
    }
}
