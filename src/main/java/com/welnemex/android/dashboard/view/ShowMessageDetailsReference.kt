/*
 * Wraps showMessageDetails of a bound DashboardFragment as a (MessageId) -> Unit callback; each
 * invoke forwards the given MessageId to that fragment unchanged.
 */
package com.welnemex.android.dashboard.view

import com.welnemex.android.message.model.MessageId
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowMessageDetailsReference(receiver: Any?) :
        FunctionReferenceImpl(1, receiver, DashboardFragment::class.java, "showMessageDetails", "showMessageDetails(Lcom/welnemex/android/message/model/MessageId;)V", 0),
        (MessageId) -> Unit {
    override fun invoke(p1: MessageId) {
        (receiver as DashboardFragment).showMessageDetails(p1)
    }
}
