/*
 * Binds one DashboardFragment as a (String) -> Unit callback; each invoke hands the given string
 * straight to that fragment's call method.
 */
package com.welnemex.android.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CallReference(receiver: Any?) :
        FunctionReferenceImpl(1, receiver, DashboardFragment::class.java, "call", "call(Ljava/lang/String;)V", 0),
        (String) -> Unit {
    override fun invoke(p1: String) {
        (receiver as DashboardFragment).call(p1)
    }
}
