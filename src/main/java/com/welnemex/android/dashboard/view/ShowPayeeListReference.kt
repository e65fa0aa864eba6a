/*
 * Exposes showPayeeList of one bound DashboardFragment as a no-argument () -> Unit callback.
 */
package com.welnemex.android.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowPayeeListReference(receiver: Any?) :
        FunctionReferenceImpl(0, receiver, DashboardFragment::class.java, "showPayeeList", "showPayeeList()V", 0),
        () -> Unit {
    override fun invoke() {
        (receiver as DashboardFragment).showPayeeList()
    }
}
