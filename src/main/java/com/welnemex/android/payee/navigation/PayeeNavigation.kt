/*
 * Registers the create-payee flow as a nested navigation graph under the process id, starting at
 * type selection. Each fragment destination declares its outgoing actions, pairing an action id
 * from PayeeDestinations with a target destination id. Both type selection and payee info can
 * branch to high-risk authorization, and success leads out to the payments screen of another
 * graph.
 */
package com.welnemex.android.payee.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation
import com.welnemex.android.common.ui.welnemex.view.SuccessFragment
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.highrisk.ui.view.HighRiskAuthorizationFragment
import com.welnemex.android.payee.view.PayeeCreationPayeeInfoFragment
import com.welnemex.android.payee.view.typeselection.PayeeCreationTypeSelectionFragment
import com.welnemex.android.payment.navigation.PaymentDestinations

fun NavGraphBuilder.payeeNavigation() {
    navigation(
        id = PayeeDestinations.CreatePayeeProcess.id,
        startDestination = PayeeDestinations.CreatePayeeProcess.startingDestinationId
    ) {
        // Type selection either continues to the info form or branches to high-risk authorization.
        fragment<PayeeCreationTypeSelectionFragment>(id = PayeeDestinations.CreatePayeeProcess.PayeeTypeSelection.id) {
            defaultAction(source = PayeeDestinations.CreatePayeeProcess.PayeeTypeSelection.toPayeeInfo, dest = PayeeDestinations.CreatePayeeProcess.PayeeInfo.id)
            defaultAction(source = PayeeDestinations.CreatePayeeProcess.PayeeTypeSelection.toHighRisk, dest = PayeeDestinations.CreatePayeeProcess.HighRiskAuthorization.id)
        }
        // Declares no outgoing actions, so only the two actions that target it lead into this
        // screen.
        fragment<HighRiskAuthorizationFragment>(id = PayeeDestinations.CreatePayeeProcess.HighRiskAuthorization.id)
        fragment<PayeeCreationPayeeInfoFragment>(id = PayeeDestinations.CreatePayeeProcess.PayeeInfo.id) {
            defaultAction(source = PayeeDestinations.CreatePayeeProcess.PayeeInfo.toHighRisk, dest = PayeeDestinations.CreatePayeeProcess.HighRiskAuthorization.id)
            // The pair passed as popUpTo names type selection together with true; going to success
            // with it unwinds the flow's screens up to type selection, keeping back navigation
            // from leading into the finished form.
            defaultAction(
                source = PayeeDestinations.CreatePayeeProcess.PayeeInfo.toSuccess,
                dest = PayeeDestinations.CreatePayeeProcess.Success.id,
                popUpTo = PayeeDestinations.CreatePayeeProcess.PayeeTypeSelection.id to true
            )
        }
        fragment<SuccessFragment>(id = PayeeDestinations.CreatePayeeProcess.Success.id) {
            // The target lies outside this nested graph, so this action is how the flow hands
            // control back to payments.
            defaultAction(source = PayeeDestinations.CreatePayeeProcess.Success.toPayments, dest = PaymentDestinations.Payments.id)
        }
    }
}
