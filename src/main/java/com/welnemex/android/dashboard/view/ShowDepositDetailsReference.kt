/*
 * Wraps showDepositDetails of a bound DashboardFragment as a (DepositId) -> Unit callback; each
 * invoke forwards the given DepositId to that fragment unchanged.
 */
package com.welnemex.android.dashboard.view

import com.welnemex.android.deposit.model.DepositId
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowDepositDetailsReference(receiver: Any?) :
        FunctionReferenceImpl(1, receiver, DashboardFragment::class.java, "showDepositDetails", "showDepositDetails(Lcom/welnemex/android/deposit/model/DepositId;)V", 0),
        (DepositId) -> Unit {
    override fun invoke(p1: DepositId) {
        (receiver as DashboardFragment).showDepositDetails(p1)
    }
}
