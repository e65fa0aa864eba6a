/*
 * Builds the main screen's navigation graph and a separate developer options graph with the
 * Navigation Kotlin DSL, and maps deep links to directions inside the main graph. AppDestinations
 * holds the root graph id, its start destination and the ids of the root-level actions.
 * setAppGraph passes these to a NavGraphBuilder that appNavigation fills with the dashboard, the
 * nested feature graphs, the external transfer account flow and the root-level actions. The
 * isTablet flag goes from setAppGraph down to the builders that take it, so the layout choice is
 * fixed each time the graph is built. directionFor returns action ids that are used from the
 * dashboard, so each one must be declared on the dashboard or at the root for the controller to
 * resolve it.
 */
package com.welnemex.grip.navigation.dsl

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.ach.navigation.AchDestinations
import com.welnemex.android.ach.navigation.achNavigation
import com.welnemex.android.alertconfig.navigation.alertConfigNavigation
import com.welnemex.android.common.navigation.newActionId
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.dashboard.navigation.DashboardDestinations
import com.welnemex.android.dashboard.navigation.dashboardActions
import com.welnemex.android.dashboard.navigation.dashboardNavigation
import com.welnemex.android.dashboard.view.DashboardFragment
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.deposit.navigation.DepositDestinations
import com.welnemex.android.organization.navigation.organizationNavigation
import com.welnemex.android.smallbusiness.navigation.SmallBusinessDestinations
import com.welnemex.grip.fragment.DepositProcessContainerFragment
import com.welnemex.grip.institutionlocation.InstitutionLocationsFragment
import com.welnemex.grip.support.view.SupportFragment
import com.welnemex.grip.webview.JavascriptBridgeWebViewFragment
import com.welnemex.grip.smallbusiness.achbatch.AchBatchFragment
import com.welnemex.grip.smallbusiness.wire.WireFragment
import com.welnemex.android.developeroptions.DeveloperOptionsDestinations
import com.welnemex.android.developeroptions.view.DeveloperInstitutionConfigurationFragment
import com.welnemex.android.developeroptions.view.DeveloperInstitutionThemeFragment
import com.welnemex.android.developeroptions.view.DeveloperOptionsFragment
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess
import com.welnemex.android.externaltransferaccount.ui.fragment.CreateExternalTransferAccountFragment
import com.welnemex.android.externaltransferaccount.ui.fragment.CreateExternalTransferAccountSuccessFragment
import com.welnemex.android.highrisk.ui.view.HighRiskAuthorizationFragment
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.institutionlink.navigation.InstitutionLinkDestinations
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.ensenta.navigation.ensentaHistoryNavigation
import com.welnemex.android.fscc.navigation.fsccNavigation
import com.welnemex.android.message.navigation.messageNavigation
import com.welnemex.android.payee.navigation.payeeNavigation
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.payment.navigation.PaymentsStartDestination
import com.welnemex.android.paymentcard.navigation.TravelNoticesDestinations
import com.welnemex.android.paymentcard.navigation.paymentCardNavigation
import com.welnemex.android.settings.navigation.settingsNavigation
import com.welnemex.android.zelle.navigation.ZelleActions
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.android.zelle.navigation.zelleNavigation
import com.welnemex.grip.R

/**
 * The app's navigation graph, hosted by the main screen's fragment_frame. It starts at the
 * dashboard; the global actions below reach the feature graphs from any screen (the drawer and
 * deep links use them).
 */
object AppDestinations {
    /**
     * Root graph id that setAppGraph gives to NavGraphBuilder; the developer options graph uses
     * its own id, R.id.developer_options_nav_graph.
     */
    val id = R.id.app_nav_graph

    /**
     * A getter, so the value is read from the dashboard's id on each access; it matches the id of
     * the first fragment that appNavigation registers.
     */
    val startDestinationId: Int
        get() = DashboardDestinations.Dashboard.id

    /* Global actions */

    val toPayments = newActionId()
    /**
     * Each id is created once, when the object is first used; appNavigation binds all four to
     * their targets at the root level, so they resolve from any destination in the graph.
     */
    val toAchPayments = newActionId()
    val toEnsentaHistory = newActionId()
    /**
     * directionFor uses this id for DeepLink.AddRemoteDepositAccount and passes startAddAccount =
     * true, so the deposit container opens directly on adding an account.
     */
    val toDepositProcessContainer = newActionId()

    /**
     * The way from the dashboard to the screen a deep link names, or null when the link names no
     * screen of this graph.
     */
    fun directionFor(deepLink: DeepLink): NavDslDirection? = when (deepLink) {
        is DeepLink.Account -> NavDslDirection(
            DashboardDestinations.Dashboard.toAccountDetails,
            AccountDestinations.AccountDetails.Args(accountId = deepLink.accountId),
        )
        is DeepLink.AddRemoteDepositAccount -> NavDslDirection(
            toDepositProcessContainer,
            DepositDestinations.DepositProcessContainer.Args(startAddAccount = true),
        )
        is DeepLink.Zelle -> NavDslDirection(
            DashboardDestinations.Dashboard.toZelle,
            ZelleDestinations.MainFlow.Args(ZelleActions.showAllActions()),
        )
        is DeepLink.StartPayment -> NavDslDirection(
            toPayments,
            PaymentDestinations.Payments.Args(PaymentsStartDestination.PaymentProcess()),
        )
        is DeepLink.Payments -> NavDslDirection(toPayments, PaymentDestinations.Payments.Args(PaymentsStartDestination.PaymentsLanding))
        is DeepLink.Messages -> NavDslDirection(DashboardDestinations.Dashboard.toMessagesList, MessageDestinations.MessageList.Args)
        is DeepLink.OrganizeDashboard -> NavDslDirection(DashboardDestinations.Dashboard.toOrganizeDashboard, DashboardDestinations.OrganizeDashboardFlow.Args)
        is DeepLink.UserProfile -> NavDslDirection(DashboardDestinations.Dashboard.toCoreUserProfile, SettingsDestinations.CoreUserProfile.Args)
        is DeepLink.TravelNotices -> NavDslDirection(DashboardDestinations.Dashboard.toTravelNotices, TravelNoticesDestinations.TravelNotices.Args)
        is DeepLink.Support -> NavDslDirection(DashboardDestinations.Dashboard.toSupport, InstitutionDestinations.Support.Args)
        else -> accountsDirectionFor(deepLink)
    }
}

/**
 * Sets the app graph on the main screen's controller. Only the layout (one or two panes) changes
 * the graph, so the same value must be passed after every recreation.
 */
fun NavController.setAppGraph(isTablet: Boolean) {
    // Setting graph builds the whole graph now, so isTablet is applied in this build; builders
    // that branch on it, such as the account details target, keep that choice until the graph is
    // set again.
    graph = NavGraphBuilder(
        provider = navigatorProvider,
        id = AppDestinations.id,
        startDestination = AppDestinations.startDestinationId,
    ).apply { appNavigation(isTablet) }.build()
}

/**
 * Actions added directly on this builder, outside any fragment block, belong to the root graph, so
 * the controller resolves them from any destination; actions inside a fragment block resolve only
 * while that fragment is current.
 */
private fun NavGraphBuilder.appNavigation(isTablet: Boolean) {
    fragment<DashboardFragment>(DashboardDestinations.Dashboard.id) {
        dashboardActions(isTablet)
        // The target depends on layout: AccountDetails.id(true) on a tablet,
        // AccountDetails.id(false) on a phone. For example, DeepLink.Account in directionFor uses
        // this action, so the same link opens a different destination on each layout.
        defaultAction(DashboardDestinations.Dashboard.toAccountDetails, AccountDestinations.AccountDetails.id(isTablet))
    }
    accountsNavigation(isTablet)
    externalTransferAccountCreation()

    // Only some feature graphs take isTablet; the others are built the same way on both layouts.
    achNavigation(isTablet)
    dashboardNavigation()
    ensentaHistoryNavigation()
    fsccNavigation(isTablet)
    messageNavigation(isTablet)
    payeeNavigation()
    paymentCardNavigation()
    paymentsNavigation()
    zelleNavigation()

    // Settings (the drawer's footer) and the account and user alerts.
    settingsNavigation(isTablet)
    alertConfigNavigation()

    // These four bind the AppDestinations ids to their targets; without them, navigating with
    // those ids, including the deep link directions that use toPayments or
    // toDepositProcessContainer, would fail to find the action.
    action(AppDestinations.toAchPayments) { destinationId = AchDestinations.Ach.id }
    action(AppDestinations.toPayments) { destinationId = PaymentDestinations.Payments.id }
    action(AppDestinations.toEnsentaHistory) { destinationId = EnsentaDestinations.EnsentaHistoryFlow.id }
    action(AppDestinations.toDepositProcessContainer) { destinationId = DepositDestinations.DepositProcessContainer.id }

    // Business approvals (drawer), user management (settings) and the remote deposit (drawer, dashboard, deep links).
    organizationNavigation()
    fragment<AchBatchFragment>(SmallBusinessDestinations.Ach.id)
    fragment<WireFragment>(SmallBusinessDestinations.Wires.id)
    fragment<DepositProcessContainerFragment>(DepositDestinations.DepositProcessContainer.id)
    // These dashboard-named actions are declared at the root rather than on the dashboard
    // fragment, so they also resolve when the dashboard is not the current destination.
    action(DashboardDestinations.Dashboard.toDepositProcessContainer) { destinationId = DepositDestinations.DepositProcessContainer.id }
    action(DashboardDestinations.Dashboard.toZelle) { destinationId = ZelleDestinations.MainFlow.id }

    // Support and the branch locations (drawer, dashboard, settings, deep links).
    fragment<SupportFragment>(InstitutionDestinations.Support.id)
    fragment<InstitutionLocationsFragment>(InstitutionDestinations.Locations.id)
    // DeepLink.Support's direction depends on this root-level action to reach the support fragment
    // registered above.
    action(DashboardDestinations.Dashboard.toSupport) { destinationId = InstitutionDestinations.Support.id }
    action(DashboardDestinations.Dashboard.toLocations) { destinationId = InstitutionDestinations.Locations.id }

    // An institution link's page that needs the JavaScript bridge (settings, account, dashboard and add-account links).
    fragment<JavascriptBridgeWebViewFragment>(InstitutionLinkDestinations.JavascriptBridgeWebView.id)
}

/** Setting up an external transfer account, which the transfer screens start (MainActivity.startTransferAccountSetup). */
private fun NavGraphBuilder.externalTransferAccountCreation() {
    // Because this is a nested graph with its own id, the success screen can pop every screen of
    // the flow at once by naming that id.
    navigation(id = CreateExternalTransferAccountProcess.id, startDestination = CreateExternalTransferAccountProcess.startingDestinationId) {
        fragment<CreateExternalTransferAccountFragment>(CreateExternalTransferAccountProcess.SetupForm.id) {
            // High risk authorization is pushed above the form with nothing popped, so Back
            // returns to the filled form.
            defaultAction(CreateExternalTransferAccountProcess.SetupForm.toHighRisk, CreateExternalTransferAccountProcess.HighRiskAuthorization.id)
            // The pair of SetupForm's id and true removes the form as the success screen opens, so
            // Back from success does not return to the submitted form.
            defaultAction(
                CreateExternalTransferAccountProcess.SetupForm.toSuccess,
                CreateExternalTransferAccountProcess.Success.id,
                CreateExternalTransferAccountProcess.SetupForm.id to true,
            )
        }
        fragment<HighRiskAuthorizationFragment>(CreateExternalTransferAccountProcess.HighRiskAuthorization.id)
        fragment<CreateExternalTransferAccountSuccessFragment>(CreateExternalTransferAccountProcess.Success.id) {
            // Naming the process graph's own id with true clears every screen of this flow before
            // the account details flow opens, so Back leaves the flow.
            defaultAction(
                CreateExternalTransferAccountProcess.Success.toExternalTransferAccountDetails,
                ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow.id,
                CreateExternalTransferAccountProcess.id to true,
            )
        }
    }
}

/**
 * The developer options screens in the right-hand drawer.
 */
fun NavController.setDeveloperOptionsGraph() {
    // Follows the same builder pattern as setAppGraph but for another controller, so the two
    // graphs share no destinations or actions.
    graph = NavGraphBuilder(
        provider = navigatorProvider,
        id = R.id.developer_options_nav_graph,
        startDestination = DeveloperOptionsDestinations.DeveloperOptions.id,
    ).apply {
        // Only the first screen declares actions; the theme and configuration screens are reached
        // only from it.
        fragment<DeveloperOptionsFragment>(DeveloperOptionsDestinations.DeveloperOptions.id) {
            defaultAction(
                DeveloperOptionsDestinations.DeveloperOptions.toInstitutionTheme,
                DeveloperOptionsDestinations.DeveloperInstitutionTheme.id,
            )
            defaultAction(
                DeveloperOptionsDestinations.DeveloperOptions.toInstitutionConfiguration,
                DeveloperOptionsDestinations.DeveloperInstitutionConfiguration.id,
            )
        }
        // Neither of these screens declares actions, so they are left only by going back to
        // DeveloperOptions.
        fragment<DeveloperInstitutionThemeFragment>(DeveloperOptionsDestinations.DeveloperInstitutionTheme.id)
        fragment<DeveloperInstitutionConfigurationFragment>(DeveloperOptionsDestinations.DeveloperInstitutionConfiguration.id)
    }.build()
}
