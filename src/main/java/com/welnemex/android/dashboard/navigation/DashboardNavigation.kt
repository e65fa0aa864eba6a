/*
 * Registers the dashboard's destinations in a navigation graph. It also gives the dashboard
 * destination actions that lead to them and to message, settings and institution link screens.
 * dashboardNavigation builds the destinations. dashboardActions is applied to the dashboard's own
 * destination builder, so its actions are valid only from there. isTablet picks between phone and
 * tablet ids for the message and settings screens.
 */
package com.welnemex.android.dashboard.navigation

import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation
import com.welnemex.android.common.ui.navigation.customTab
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.dashboard.view.AddCardDialogFragment
import com.welnemex.android.institutionlink.navigation.InstitutionLinkDestinations
import com.welnemex.android.dashboard.view.OrganizeDashboardFragment
import com.welnemex.android.dashboard.view.PluginCardActionFragment
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.settings.navigation.SettingsDestinations

/**
 * The dashboard's own screens in the app's graph: the organize flow (with its add card sheet) and
 * the plugin card's page, and the custom tab of its institution links.
 */
fun NavGraphBuilder.dashboardNavigation() {
    // Navigating to the flow's id opens its start destination, which is how toOrganizeDashboard
    // below enters the flow.
    navigation(id = DashboardDestinations.OrganizeDashboardFlow.id, startDestination = DashboardDestinations.OrganizeDashboardFlow.startDestinationId) {
        // toAddCard is declared on this fragment, so the add card dialog is reachable only from
        // the organize screen.
        fragment<OrganizeDashboardFragment>(DashboardDestinations.OrganizeDashboardFlow.OrganizeDashboard.id) {
            defaultAction(
                DashboardDestinations.OrganizeDashboardFlow.OrganizeDashboard.toAddCard,
                DashboardDestinations.OrganizeDashboardFlow.AddCardDialog.id,
            )
        }
        dialog<AddCardDialogFragment>(DashboardDestinations.OrganizeDashboardFlow.AddCardDialog.id)
    }
    // Registered outside the nested flow so the dashboard's actions can target it directly.
    fragment<PluginCardActionFragment>(DashboardDestinations.PluginCardAction.id)
    customTab(DashboardDestinations.CustomTab.id)
}

/**
 * The dashboard's actions to those screens, to the message center's (its messages card) and to the user's profile (its avatar).
 */
fun NavDestinationBuilder<*>.dashboardActions(isTablet: Boolean) {
    defaultAction(DashboardDestinations.Dashboard.toOrganizeDashboard, DashboardDestinations.OrganizeDashboardFlow.id)
    defaultAction(DashboardDestinations.Dashboard.toPluginCard, DashboardDestinations.PluginCardAction.id)
    // Message and settings targets come from other modules and depend on isTablet; the
    // JavascriptBridgeWebView target does not.
    defaultAction(DashboardDestinations.Dashboard.toMessagesList, MessageDestinations.MessageList.id(isTablet))
    defaultAction(DashboardDestinations.Dashboard.toMessageDetails, MessageDestinations.MessageDetails.id(isTablet))
    defaultAction(DashboardDestinations.Dashboard.toAlertDetails, MessageDestinations.AlertDetails.id(isTablet))
    defaultAction(DashboardDestinations.Dashboard.toConversationDetails, MessageDestinations.ConversationDetails.id(isTablet))
    defaultAction(DashboardDestinations.Dashboard.toCoreUserProfile, SettingsDestinations.CoreUserProfile.id(isTablet))
    defaultAction(DashboardDestinations.Dashboard.toAggUserProfile, SettingsDestinations.AggUserProfile.id(isTablet))
    defaultAction(DashboardDestinations.Dashboard.toJavascriptBridgeWebview, InstitutionLinkDestinations.JavascriptBridgeWebView.id)
    // Targets the custom tab registered above; navigating needs that destination in the same
    // graph.
    defaultAction(DashboardDestinations.Dashboard.toCustomTab, DashboardDestinations.CustomTab.id)
}
