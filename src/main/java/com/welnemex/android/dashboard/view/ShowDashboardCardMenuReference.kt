/*
 * Exposes showDashboardCardMenu of a bound DashboardFragment as a (DashboardCardViewState) -> Unit
 * callback, handing each card view state it receives to the fragment.
 */
package com.welnemex.android.dashboard.view

import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowDashboardCardMenuReference(receiver: Any?) :
        FunctionReferenceImpl(1, receiver, DashboardFragment::class.java, "showDashboardCardMenu", "showDashboardCardMenu(Lcom/welnemex/android/dashboard/presentation/DashboardCardViewState;)V", 0),
        (DashboardCardViewState) -> Unit {
    /**
     * The receiver is cast on every call, so it must be a DashboardFragment.
     */
    override fun invoke(p1: DashboardCardViewState) {
        (receiver as DashboardFragment).showDashboardCardMenu(p1)
    }
}
