/*
 * Wraps showAccountDetails of a bound DashboardFragment as an (AccountId) -> Unit callback; each
 * invoke forwards the given AccountId to that fragment unchanged.
 */
package com.welnemex.android.dashboard.view

import com.welnemex.android.account.model.AccountId
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowAccountDetailsReference(receiver: Any?) :
        FunctionReferenceImpl(1, receiver, DashboardFragment::class.java, "showAccountDetails", "showAccountDetails(Lcom/welnemex/android/account/model/AccountId;)V", 0),
        (AccountId) -> Unit {
    override fun invoke(p1: AccountId) {
        (receiver as DashboardFragment).showAccountDetails(p1)
    }
}
