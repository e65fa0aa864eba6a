/*
 * Exposes startPayment of one bound DashboardFragment as a no-argument () -> Unit callback.
 */
package com.welnemex.android.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class StartPaymentReference(receiver: Any?) :
        FunctionReferenceImpl(0, receiver, DashboardFragment::class.java, "startPayment", "startPayment()V", 0),
        () -> Unit {
    override fun invoke() {
        (receiver as DashboardFragment).startPayment()
    }
}
