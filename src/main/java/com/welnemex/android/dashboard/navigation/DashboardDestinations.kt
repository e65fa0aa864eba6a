/*
 * Groups the dashboard navigation destinations into nested objects. Each object pairs a
 * destination resource id with the action ids that lead out of it and, where one exists, the
 * Parcelable Args type passed to it. Action ids come from newActionId() rather than from
 * resources. The organize-dashboard flow declares its own start destination and an add-card dialog
 * inside it, while the plugin card action is the only destination whose Args carry values.
 */
package com.welnemex.android.dashboard.navigation

import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId
import kotlinx.parcelize.Parcelize

object DashboardDestinations {
    object Dashboard {
        val id = R.id.dashboard_destinations_dashboard

        /**
         * Args has no fields, so navigating here passes one shared instance and carries no data.
         */
        @Parcelize
        object Args : Parcelable

        /* Actions */

        val toOrganizeDashboard = newActionId()
        val toAccountProcessContainer = newActionId()
        val toAddAccountFlow = newActionId()
        val toPluginCard = newActionId()
        val toCoreUserProfile = newActionId()
        val toAggUserProfile = newActionId()
        val toAccountReorder = newActionId()
        val toTransactionSearch = newActionId()
        val toTravelNotices = newActionId()
        val toSupport = newActionId()
        val toLocations = newActionId()
        val toTransactionDetails = newActionId()
        val toCardManagement = newActionId()
        val toDepositProcessContainer = newActionId()
        val toEnsenta = newActionId()
        val toPayments = newActionId()
        val toTransferProcessContainer = newActionId()
        val toAccountDetails = newActionId()
        val toAccountList = newActionId()
        val toZelle = newActionId()
        val toMemberTransfers = newActionId()
        val toMessagesList = newActionId()
        val toMessageDetails = newActionId()
        val toAlertDetails = newActionId()
        val toConversationDetails = newActionId()
        val toDocuments = newActionId()
        val toJavascriptBridgeWebview = newActionId()
        val toCustomTab = newActionId()
    }

    object OrganizeDashboardFlow {
        val id = R.id.dashboard_destinations_organize_dashboard_flow

        @Parcelize
        object Args : Parcelable

        /**
         * Points at OrganizeDashboard.id, so the flow opens on the organize screen; toAddCard is
         * the only action declared inside the flow.
         */
        val startDestinationId = OrganizeDashboard.id

        object OrganizeDashboard {
            val id = R.id.dashboard_destinations_organize_dashboard_flow_organize_dashboard

            /* Actions */

            val toAddCard = newActionId()
        }

        object AddCardDialog {
            val id = R.id.dashboard_destinations_organize_dashboard_flow_add_card_dialog

            @Parcelize
            object Args : Parcelable
        }
    }

    object PluginCardAction {
        val id = R.id.dashboard_destinations_plugin_card_action

        /**
         * institutionLinkId and url are nullable, so a receiver must handle Args that carry only a
         * title.
         */
        @Parcelize
        data class Args(
            val title: String,
            val institutionLinkId: String?,
            val url: String?,
        ) : Parcelable
    }

    /**
     * Declares only an id and no Args, unlike the other destinations; Dashboard declares a
     * toCustomTab action alongside it.
     */
    object CustomTab {
        val id = R.id.dashboard_destinations_custom_tab
    }
}
