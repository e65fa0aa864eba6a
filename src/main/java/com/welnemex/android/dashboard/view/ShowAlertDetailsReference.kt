/*
 * Wraps showAlertDetails of a bound DashboardFragment as an (AlertId) -> Unit callback; each
 * invoke forwards the given AlertId to that fragment unchanged.
 */
package com.welnemex.android.dashboard.view

import com.welnemex.android.alert.model.AlertId
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowAlertDetailsReference(receiver: Any?) :
        FunctionReferenceImpl(1, receiver, DashboardFragment::class.java, "showAlertDetails", "showAlertDetails(Lcom/welnemex/android/alert/model/AlertId;)V", 0),
        (AlertId) -> Unit {
    override fun invoke(p1: AlertId) {
        (receiver as DashboardFragment).showAlertDetails(p1)
    }
}
