/*
 * Exposes startMessage of one bound DashboardFragment as a no-argument () -> Unit callback.
 */
package com.welnemex.android.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class StartMessageReference(receiver: Any?) :
        FunctionReferenceImpl(0, receiver, DashboardFragment::class.java, "startMessage", "startMessage()V", 0),
        () -> Unit {
    override fun invoke() {
        (receiver as DashboardFragment).startMessage()
    }
}
