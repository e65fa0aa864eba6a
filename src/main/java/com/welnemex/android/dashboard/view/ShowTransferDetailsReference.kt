/*
 * Wraps showTransferDetails of a bound DashboardFragment as a (TransferId) -> Unit callback, using
 * the TransferId from the transfer.legacy.model package, and forwards each id unchanged.
 */
package com.welnemex.android.dashboard.view

import com.welnemex.android.transfer.legacy.model.TransferId
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowTransferDetailsReference(receiver: Any?) :
        FunctionReferenceImpl(1, receiver, DashboardFragment::class.java, "showTransferDetails", "showTransferDetails(Lcom/welnemex/android/transfer/legacy/model/TransferId;)V", 0),
        (TransferId) -> Unit {
    override fun invoke(p1: TransferId) {
        (receiver as DashboardFragment).showTransferDetails(p1)
    }
}
