/*
 * Collects the navigation destination ids, action ids and argument types for the message screens,
 * with one nested object per screen. On tablets, the list, message, alert and conversation screens
 * all resolve to the single dual-pane id, so callers must pass the device class to each id
 * function. Phones get a separate id for each screen. Argument classes are Parcelable so they can
 * travel in an Android Bundle.
 */
package com.welnemex.android.message.navigation

import android.os.Parcel
import android.os.Parcelable

import com.welnemex.android.common.navigation.newActionId
import kotlinx.parcelize.Parcelize

object MessageDestinations {

    object MessageList {
        private val listId = R.id.message_destinations_message_list
        /**
         * For example, id(true) gives MessageDualPane.id and id(false) gives the list's own
         * resource id.
         */
        fun id(isTablet: Boolean): Int {
            return if (isTablet) MessageDualPane.id else listId
        }

        /**
         * Each action id comes from its own newActionId call when this object is first
         * initialized.
         */
        val toMessageDetails = newActionId()
        val toAlertDetails = newActionId()
        val toConversationDetails = newActionId()

        /**
         * The list takes no arguments, so its Args is a parcelable singleton rather than a data
         * class.
         */
        @Parcelize
        object Args : Parcelable
    }

    object MessageDetails {
        private val detailsId = R.id.message_destinations_message_details
        fun id(isTablet: Boolean): Int {
            return if (isTablet) MessageDualPane.id else detailsId
        }

        @Parcelize
        data class Args(val messageId: String) : Parcelable
    }

    object AlertDetails {
        private val alertDetailsId = R.id.message_destinations_alert_details
        fun id(isTablet: Boolean): Int {
            return if (isTablet) MessageDualPane.id else alertDetailsId
        }

        /**
         * Actions leading from an alert to the account, transaction, transfer, payment and
         * institution support screens.
         */
        val toAccountDetails = newActionId()
        val toTransactionDetails = newActionId()
        val toExternalTransferAccountDetails = newActionId()
        val toTransferProcess = newActionId()
        val toPayments = newActionId()
        val toInstitutionSupport = newActionId()

        @Parcelize
        data class Args(val alertId: String) : Parcelable
    }

    object ConversationDetails {
        @Deprecated("This is only visible for NavigationDrawerActivity to make the toolbar work. " +
            "This should not be used elsewhere.")
        val internalId = R.id.message_destinations_conversation_details
        fun id(isTablet: Boolean): Int {
            return if (isTablet) MessageDualPane.id else internalId
        }

        @Parcelize
        data class Args(val conversationId: String) : Parcelable
    }

    /**
     * Has no tablet variant, so the image screen keeps its own id on every device.
     */
    object ConversationImageDetails {
        private val imageDetailsId = R.id.message_destinations_conversation_image_details
        val id: Int
            get() = imageDetailsId

        @Parcelize
        data class Args(val attachmentId: String) : Parcelable
    }

    /**
     * Shared target for the tablet branch of the id functions above.
     */
    object MessageDualPane {
        private val dualPaneId = R.id.message_destinations_message_dual_pane
        val id: Int
            get() = dualPaneId
    }
}
