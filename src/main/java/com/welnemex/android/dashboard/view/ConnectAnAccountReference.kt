/*
 * Turns connectAnAccount on one bound DashboardFragment into a no-argument () -> Unit, so the
 * fragment method can be handed out as a callback.
 */
package com.welnemex.android.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ConnectAnAccountReference(receiver: Any?) :
        FunctionReferenceImpl(0, receiver, DashboardFragment::class.java, "connectAnAccount", "connectAnAccount()V", 0),
        () -> Unit {
    override fun invoke() {
        (receiver as DashboardFragment).connectAnAccount()
    }
}
