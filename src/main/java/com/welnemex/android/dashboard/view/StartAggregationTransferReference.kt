/*
 * Exposes startAggregationTransfer of one bound DashboardFragment as a no-argument () -> Unit
 * callback that returns nothing.
 */
package com.welnemex.android.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class StartAggregationTransferReference(receiver: Any?) :
        FunctionReferenceImpl(0, receiver, DashboardFragment::class.java, "startAggregationTransfer", "startAggregationTransfer()V", 0),
        () -> Unit {
    override fun invoke() {
        (receiver as DashboardFragment).startAggregationTransfer()
    }
}
