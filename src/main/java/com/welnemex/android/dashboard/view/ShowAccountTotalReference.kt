/*
 * Exposes showAccountTotal of a bound DashboardFragment as a (DisplayAccountType) -> Unit
 * callback; each invoke passes the account type it receives on to the fragment.
 */
package com.welnemex.android.dashboard.view

import com.welnemex.android.account.model.DisplayAccountType
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowAccountTotalReference(receiver: Any?) :
        FunctionReferenceImpl(1, receiver, DashboardFragment::class.java, "showAccountTotal", "showAccountTotal(Lcom/welnemex/android/account/model/DisplayAccountType;)V", 0),
        (DisplayAccountType) -> Unit {
    override fun invoke(p1: DisplayAccountType) {
        (receiver as DashboardFragment).showAccountTotal(p1)
    }
}
