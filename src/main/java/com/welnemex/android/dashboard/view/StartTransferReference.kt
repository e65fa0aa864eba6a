/*
 * Exposes startTransfer of one bound DashboardFragment as a no-argument () -> Unit callback.
 */
package com.welnemex.android.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class StartTransferReference(receiver: Any?) :
        FunctionReferenceImpl(0, receiver, DashboardFragment::class.java, "startTransfer", "startTransfer()V", 0),
        () -> Unit {
    override fun invoke() {
        (receiver as DashboardFragment).startTransfer()
    }
}
