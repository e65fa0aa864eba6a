/*
 * Packages DashboardFragment.onCardToggled as a (CardId, CardType, Boolean) -> Unit callback tied
 * to the fragment passed in as receiver.
 */
package com.welnemex.android.dashboard.view

import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardType
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnCardToggledReference(receiver: Any?) :
        FunctionReferenceImpl(3, receiver, DashboardFragment::class.java, "onCardToggled", "onCardToggled(Lcom/welnemex/android/paymentcard/model/CardId;Lcom/welnemex/android/paymentcard/model/CardType;Z)V", 0),
        (CardId, CardType, Boolean) -> Unit {
    /**
     * Forwards the three values in the same order; a receiver that is not a DashboardFragment
     * makes the cast throw ClassCastException.
     */
    override fun invoke(p1: CardId, p2: CardType, p3: Boolean) {
        (receiver as DashboardFragment).onCardToggled(p1, p2, p3)
    }
}
