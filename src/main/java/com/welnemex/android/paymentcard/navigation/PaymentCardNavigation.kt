/*
 * Registers the card-management nested navigation graph as an extension on NavGraphBuilder. A
 * routing fragment leads to either the card list or the card details screen. The list leads to
 * details, and details leads to alerts and protections.
 */
package com.welnemex.android.paymentcard.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations.CardAlertsAndProtections
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations.CardManagement
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations.CardManagement.CardDetails
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations.CardManagement.CardList
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations.CardManagement.Routing
import com.welnemex.android.paymentcard.view.CardManagementDetailsFragment
import com.welnemex.android.paymentcard.view.CardManagementListFragment
import com.welnemex.android.paymentcard.view.CardManagementRoutingFragment

fun NavGraphBuilder.paymentCardNavigation() {
    // The graph id and its start destination both come from CardManagement, so the first screen is
    // chosen there.
    navigation(
        id = CardManagement.id,
        startDestination = CardManagement.startDestinationId,
    ) {
        // Each routing action also passes Routing.id paired with true, which the list and details
        // actions do not pass.
        fragment<CardManagementRoutingFragment>(Routing.id) {
            defaultAction(Routing.toCardList, CardList.id, Routing.id to true)
            defaultAction(Routing.toCardDetails, CardDetails.id, Routing.id to true)
        }
        fragment<CardManagementListFragment>(CardList.id) {
            defaultAction(CardList.toCardDetails, CardDetails.id)
        }
        // CardAlertsAndProtections has no fragment in this block, so this action targets an id
        // outside it.
        fragment<CardManagementDetailsFragment>(CardDetails.id) {
            defaultAction(CardDetails.toAlertsAndProtections, CardAlertsAndProtections.id)
        }
    }
}
