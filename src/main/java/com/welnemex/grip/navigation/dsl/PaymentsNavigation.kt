/*
 * Adds the payments flow to the root graph as a nested graph, along with two card screens outside
 * it and five root-level actions into payments and the card screens. Control enters at the routing
 * screen, which goes on through one of its actions. Within the flow, the landing, payee details,
 * payment details and payment process screens push on top of each other. The enrollment steps form
 * their own graph nested inside payments.
 */
package com.welnemex.grip.navigation.dsl

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.common.ui.welnemex.view.SuccessFragment
import com.welnemex.android.dashboard.navigation.DashboardDestinations.Dashboard
import com.welnemex.android.payee.navigation.PayeeDestinations.CreatePayeeProcess
import com.welnemex.android.payment.navigation.PaymentDestinations.Payments
import com.welnemex.android.payment.view.BillPayLoginFragment
import com.welnemex.android.payment.view.PaymentConfigurationErrorDialog
import com.welnemex.android.payment.view.PaymentDetailFragment
import com.welnemex.android.payment.view.PaymentRoutingFragment
import com.welnemex.android.payment.view.PaymentsEnrollOnlineFragment
import com.welnemex.android.payment.view.PaymentsEnrollmentFragment
import com.welnemex.android.payment.view.PaymentsLandingFragment
import com.welnemex.android.payment.view.PaymentsUnableToEnrollFragment
import com.welnemex.android.payment.view.PaymentsUnavailableFragment
import com.welnemex.android.payment.view.payeeDetails.PayeeDetailsFragment
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations.CardAlertsAndProtections
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations.CardManagement
import com.welnemex.android.paymentcard.navigation.TravelNoticesDestinations.TravelNotices
import com.welnemex.android.settings.navigation.SettingsDestinations.SettingsList
import com.welnemex.grip.cardmanagement.alertsandprotections.CardAlertsAndProtectionsFragment
import com.welnemex.grip.payment.EditPayeeFragment
import com.welnemex.grip.payment.process.PaymentProcessFragment
import com.welnemex.grip.travelnotice.view.TravelNoticesFragment

/**
 * The payments flow (entered at its routing screen, which leaves the back stack for the page it
 * picks), the card screens beside the card management graph, and the actions of the dashboard,
 * account details and settings that lead to them.
 */
internal fun NavGraphBuilder.paymentsNavigation() {
    // Every entry into Payments.id begins at Routing, so any action that targets Payments.id runs
    // the routing choice again.
    navigation(id = Payments.id, startDestination = Payments.Routing.id) {
        fragment<PaymentRoutingFragment>(Payments.Routing.id) {
            // Popping Routing inclusively means, for example, that going from Routing to
            // PaymentsLanding leaves the stack as the caller then PaymentsLanding, so Back skips
            // the routing screen.
            defaultAction(Payments.Routing.toPaymentsLanding, Payments.PaymentsLanding.id, Payments.Routing.id to true)
            // Payee creation is a graph outside Payments; an action can still target it because
            // the destination only has to exist somewhere in the built graph.
            defaultAction(Payments.Routing.toPayeeCreation, CreatePayeeProcess.id, Payments.Routing.id to true)
            defaultAction(Payments.Routing.toPaymentDetails, Payments.PaymentDetails.id, Payments.Routing.id to true)
            defaultAction(Payments.Routing.toPaymentProcess, Payments.PaymentProcess.id, Payments.Routing.id to true)
            defaultAction(Payments.Routing.toEnrollment, Payments.EnrollmentProcess.id, Payments.Routing.id to true)
            defaultAction(Payments.Routing.toEnrollOnline, Payments.EnrollOnline.id, Payments.Routing.id to true)
            defaultAction(Payments.Routing.toPaymentsUnavailable, Payments.PaymentsUnavailable.id, Payments.Routing.id to true)
            defaultAction(Payments.Routing.toBillPayLogin, Payments.BillPayLogin.id, Payments.Routing.id to true)
            // the routing stays under the error, which answers it: retry or leave
            defaultAction(Payments.Routing.toConfigurationError, Payments.ConfigurationError.id)
        }
        fragment<PaymentsEnrollOnlineFragment>(Payments.EnrollOnline.id)
        fragment<PaymentsUnavailableFragment>(Payments.PaymentsUnavailable.id)
        // Registered as a dialog destination, so it shows over the routing screen instead of
        // replacing it.
        dialog<PaymentConfigurationErrorDialog>(Payments.ConfigurationError.id)
        fragment<BillPayLoginFragment>(Payments.BillPayLogin.id) {
            // Targeting Payments.id while popping Payments.id inclusively drops the whole flow,
            // including this login screen, and starts it again at Routing.
            defaultAction(Payments.BillPayLogin.toPayments, Payments.id, Payments.id to true)
        }
        fragment<PaymentsLandingFragment>(Payments.PaymentsLanding.id) {
            defaultAction(Payments.PaymentsLanding.toPayeeDetails, Payments.PayeeDetails.id)
            defaultAction(Payments.PaymentsLanding.toPaymentDetails, Payments.PaymentDetails.id)
            defaultAction(Payments.PaymentsLanding.toPaymentProcess, Payments.PaymentProcess.id)
            defaultAction(Payments.PaymentsLanding.toPayeeCreation, CreatePayeeProcess.id)
        }
        fragment<PayeeDetailsFragment>(Payments.PayeeDetails.id) {
            defaultAction(Payments.PayeeDetails.toPaymentDetails, Payments.PaymentDetails.id)
            defaultAction(Payments.PayeeDetails.toPaymentProcess, Payments.PaymentProcess.id)
            defaultAction(Payments.PayeeDetails.toEditPayee, Payments.EditPayee.id)
            // PayeeDetails is popped as the success screen opens, so Back from success returns to
            // whatever screen was under payee details, which is the landing screen when payee
            // details was opened from there.
            defaultAction(Payments.PayeeDetails.toSuccess, Payments.Success.id, Payments.PayeeDetails.id to true)
        }
        // SuccessFragment is registered twice under different ids, here and in the enrollment
        // graph, and only the enrollment copy has an action.
        fragment<SuccessFragment>(Payments.Success.id)
        fragment<PaymentDetailFragment>(Payments.PaymentDetails.id) {
            defaultAction(Payments.PaymentDetails.toPaymentProcess, Payments.PaymentProcess.id)
        }
        fragment<PaymentProcessFragment>(Payments.PaymentProcess.id) {
            // Unlike the route from Routing, payee creation from the process pops nothing, so the
            // process screen is still there on Back.
            defaultAction(Payments.PaymentProcess.toPayeeCreation, CreatePayeeProcess.id)
        }
        fragment<EditPayeeFragment>(Payments.EditPayee.id)
        navigation(id = Payments.EnrollmentProcess.id, startDestination = Payments.EnrollmentProcess.Enrollment.id) {
            fragment<PaymentsEnrollmentFragment>(Payments.EnrollmentProcess.Enrollment.id) {
                defaultAction(Payments.EnrollmentProcess.Enrollment.toSuccess, Payments.EnrollmentProcess.Success.id)
                defaultAction(
                    Payments.EnrollmentProcess.Enrollment.toUnableToEnrollError,
                    Payments.EnrollmentProcess.UnableToEnrollError.id,
                )
            }
            fragment<SuccessFragment>(Payments.EnrollmentProcess.Success.id) {
                // Popping Payments.id inclusively also removes this nested enrollment graph, and
                // the payments flow restarts at Routing.
                defaultAction(Payments.EnrollmentProcess.Success.toPayments, Payments.id, Payments.id to true)
            }
            fragment<PaymentsUnableToEnrollFragment>(Payments.EnrollmentProcess.UnableToEnrollError.id)
        }
    }
    // Declared outside the Payments graph, so these card screens sit beside it in the root graph
    // and do not share its back stack entry.
    fragment<CardAlertsAndProtectionsFragment>(CardAlertsAndProtections.id)
    fragment<TravelNoticesFragment>(TravelNotices.id)

    // Root-level actions, so they resolve from any current destination; CardManagement.id is not
    // declared in this function and has to exist in the built root graph for these actions to
    // navigate.
    action(Dashboard.toPayments) { destinationId = Payments.id }
    action(Dashboard.toCardManagement) { destinationId = CardManagement.id }
    action(Dashboard.toTravelNotices) { destinationId = TravelNotices.id }
    // The account details and settings actions are declared at the root rather than on those
    // screens, so they also resolve when those screens are not current.
    action(AccountDestinations.AccountDetails.toCardManagement) { destinationId = CardManagement.id }
    action(SettingsList.toTravelNotices) { destinationId = TravelNotices.id }
}
