/*
 * Groups each transaction screen's navigation destination id, outgoing action ids and Parcelable
 * argument class into one nested object. The list, details and search list screens take an
 * isTablet flag and return a dual pane destination id on tablets. That means two single-pane
 * screens can resolve to the same destination. Action ids come from newActionId calls made when
 * each nested object is first initialized.
 */
package com.welnemex.android.transaction.navigation

import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId
import kotlinx.parcelize.Parcelize

/**
 * Destinations, actions and arguments for the transaction screens.
 */
object TransactionDestinations {

    /**
     * On tablets id(true) returns TransactionDualPane.id, the same value
     * TransactionDetails.id(true) returns, so list and details share one destination there.
     */
    object TransactionList {
        private val listId = R.id.transaction_destinations_transaction_list

        // Tablets show the list inside the dual pane destination.
        fun id(isTablet: Boolean): Int = if (isTablet) TransactionDualPane.id else listId

        /**
         * Parcelize generates the Parcelable implementation, so these arguments can be placed in a
         * Bundle when navigating.
         */
        @Parcelize
        data class Args(val accountId: String) : Parcelable

        /**
         * Each action id is a separate newActionId call, so toSearch here is a different value
         * from TransactionDetails.toSearch.
         */
        val toTransactionDetails = newActionId()
        val toSearch = newActionId()
        val toAccountBalanceDialog = newActionId()
    }

    object TransactionDetails {
        private val detailsId = R.id.transaction_destinations_transaction_details

        // Tablets show the details inside the dual pane destination.
        fun id(isTablet: Boolean): Int = if (isTablet) TransactionDualPane.id else detailsId

        /**
         * Callers that omit neverShowViewAll get false.
         */
        @Parcelize
        data class Args(
            val accountId: String,
            val transactionId: String,
            val neverShowViewAll: Boolean = false
        ) : Parcelable

        val toEditTags = newActionId()
        val toEditNotes = newActionId()
        val toTransactionImages = newActionId()
        val toTransactionCamera = newActionId()
        val toSearch = newActionId()
        val toAskUsAboutThisNoun = newActionId()
    }

    /**
     * This object has no isTablet switch because it is itself the tablet target.
     */
    object TransactionDualPane {
        private val dualPaneId = R.id.transaction_destinations_transaction_dual_pane

        val id: Int get() = dualPaneId
    }

    object TransactionSearchList {
        private val searchListId = R.id.transaction_destinations_transaction_search_list

        // Tablets show the search results inside the search dual pane destination.
        fun id(isTablet: Boolean): Int = if (isTablet) TransactionSearchDualPane.id else searchListId

        /**
         * Both fields default to null, so Args() with no values is valid.
         */
        @Parcelize
        data class Args(
            val query: String? = null,
            val accountId: String? = null
        ) : Parcelable

        val toTransactionDetails = newActionId()
    }

    object TransactionSearchDualPane {
        private val dualPaneId = R.id.transaction_destinations_transaction_search_dual_pane

        val id: Int get() = dualPaneId
    }

    object TransactionCamera {
        private val cameraId = R.id.transaction_destinations_transaction_camera

        val id: Int get() = cameraId

        @Parcelize
        data class Args(val transactionId: String) : Parcelable
    }

    object TransactionImages {
        private val imagesId = R.id.transaction_destinations_transaction_images

        val id: Int get() = imagesId

        /**
         * userImageId is optional and defaults to null.
         */
        @Parcelize
        data class Args(
            val transactionId: String,
            val userImageId: String? = null
        ) : Parcelable
    }

    /**
     * Like the notes dialog, this receives only the transaction id.
     */
    object EditTagsDialog {
        private val editTagsId = R.id.transaction_destinations_edit_tags_dialog

        val id: Int get() = editTagsId

        @Parcelize
        data class Args(val transactionId: String) : Parcelable
    }

    object EditNotesDialog {
        private val editNotesId = R.id.transaction_destinations_edit_notes_dialog

        val id: Int get() = editNotesId

        @Parcelize
        data class Args(val transactionId: String) : Parcelable
    }
}
