/*
 * Exposes showTravelNotices of one bound DashboardFragment as a no-argument () -> Unit callback
 * that returns nothing.
 */
package com.welnemex.android.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowTravelNoticesReference(receiver: Any?) :
        FunctionReferenceImpl(0, receiver, DashboardFragment::class.java, "showTravelNotices", "showTravelNotices()V", 0),
        () -> Unit {
    override fun invoke() {
        (receiver as DashboardFragment).showTravelNotices()
    }
}
