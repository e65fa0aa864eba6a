/*
 * Exposes onQuickActionClicked of a bound DashboardFragment as an (AccountQuickAction) -> Unit
 * callback.
 */
package com.welnemex.android.dashboard.view

import com.welnemex.android.dashboard.presentation.account.AccountQuickAction
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnQuickActionClickedReference(receiver: Any?) :
        FunctionReferenceImpl(1, receiver, DashboardFragment::class.java, "onQuickActionClicked", "onQuickActionClicked(Lcom/welnemex/android/dashboard/presentation/account/AccountQuickAction;)V", 0),
        (AccountQuickAction) -> Unit {
    override fun invoke(p1: AccountQuickAction) {
        (receiver as DashboardFragment).onQuickActionClicked(p1)
    }
}
