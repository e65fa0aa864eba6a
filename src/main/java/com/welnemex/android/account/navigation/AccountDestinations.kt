/*
 * Gathers the navigation ids for the account screens, with one nested object per screen holding
 * its destination id, its outgoing action ids and a Parcelable Args class. Action ids are made by
 * newActionId when each nested object first initializes. Args classes use Parcelize so they can
 * travel in a Bundle. Some screens hide their own id behind id(isTablet), which sends tablets to a
 * dual-pane destination instead, so callers must pass the form factor.
 */
package com.welnemex.android.account.navigation

import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId
import kotlinx.parcelize.Parcelize

object AccountDestinations {

    object AccountList {
        /**
         * Private so that callers have to pick the destination through id(isTablet).
         */
        private val id = R.id.account_destinations_account_list
        /**
         * For example, id(true) returns AccountDualPane.id and id(false) returns
         * account_destinations_account_list.
         */
        fun id(isTablet: Boolean): Int {
            return if (isTablet) AccountDualPane.id else id
        }

        /**
         * Each action id is made once, when AccountList first initializes, and is then reused on
         * every read.
         */
        val toAccountSearch = newActionId()
        val toAccountProcessContainer = newActionId()
        val toAccountDetails = newActionId()
        val toAccountReorder = newActionId()
        val toInstitutionSettings = newActionId()

        /**
         * The default filter lets Args() open the list with every account shown.
         */
        @Parcelize
        data class Args(
            val accountFilterType: AccountFilterType = AccountFilterType.ALL,
        ) : Parcelable
    }

    object AccountReorder {
        val id = R.id.account_destinations_account_reorder

        val toInstitutionSettings = newActionId()

        /**
         * Args holds no data, so a single Parcelable object is enough.
         */
        @Parcelize
        object Args : Parcelable
    }

    object RenameAccount {
        val id = R.id.account_destinations_rename_account

        @Parcelize
        data class Args(
            val accountId: String,
            val accountName: String,
            val accountNameCharLimit: Int,
            val startedFromSettings: Boolean,
        ) : Parcelable
    }

    object AccountDetails {
        /**
         * Unlike AccountList, this id is public, so reading it directly skips the tablet redirect
         * in id(isTablet).
         */
        val id = R.id.account_destinations_account_details
        fun id(isTablet: Boolean): Int {
            return if (isTablet) AccountDualPane.id else id
        }

        val toAvailableBalance = newActionId()
        val toJavascriptBridgeWebView = newActionId()
        val toCustomTab = newActionId()
        val toAccountRewards = newActionId()
        val toAccountAlertsAndProtections = newActionId()
        val toAccountAlertCategoriesList = newActionId()
        val toZelleActions = newActionId()
        val toDepositProcessContainer = newActionId()
        val toTransactionList = newActionId()
        val toCardManagement = newActionId()
        val toAskUsAboutThisNoun = newActionId()
        val toTransfers = newActionId()
        val toDocuments = newActionId()
        val toAccountSettings = newActionId()

        @Parcelize
        data class Args(
            val accountId: String,
        ) : Parcelable
    }

    object AccountSettings {
        val id = R.id.account_destinations_account_settings
        val toRenameAccount = newActionId()
        val toExternalTransferAccountSetup = newActionId()
        val toAccountAlertCategoriesList = newActionId()
        val toJavascriptBridgeWebView = newActionId()
        val toCustomTab = newActionId()
        val toDocuments = newActionId()

        @Parcelize
        data class Args(val accountId: String) : Parcelable
    }

    /**
     * Declared on AccountDestinations itself rather than inside any one screen object.
     */
    val toAccountSelection = newActionId()

    object AccountSelection {
        val id = R.id.account_destinations_account_selection

        // Carries the id of the account that starts out selected.
        @Parcelize
        data class Args(
            val initiallySelectedAccountId: String,
        ) : Parcelable
    }

    object AccountSearch {
        /**
         * Also private, so callers have to go through id(isTablet).
         */
        private val id = R.id.account_destinations_account_search
        fun id(isTablet: Boolean): Int {
            // Tablets go to AccountSearchDualPane here, not to the AccountDualPane that
            // AccountList and AccountDetails use.
            return if (isTablet) AccountSearchDualPane.id else id
        }
        val toAccountDetails = newActionId()

        @Parcelize
        object Args : Parcelable
    }

    /**
     * Holds only a destination id, with no actions or Args.
     */
    object AccountSearchDualPane {
        val id = R.id.account_destinations_account_search_dual_pane
    }

    /**
     * Both AccountList and AccountDetails resolve to this id on tablets.
     */
    object AccountDualPane {
        val id = R.id.account_destinations_account_dual_pane
    }

    object AccountProcessContainer {
        val id = R.id.account_destinations_account_process_container

        val toExternalTransferAccountSetup = newActionId()

        /**
         * The process type decides which process the container runs.
         */
        @Parcelize
        data class Args(val processType: AccountProcessContainerProcessType) : Parcelable
    }

    object AccountBalancesDialog {
        val id = R.id.account_destinations_account_balances_dialog

        @Parcelize
        data class Args(val accountId: String) : Parcelable
    }

    object CustomTab {
        val id = R.id.account_destinations_custom_tab
    }

    object AccountRewards {
        val id = R.id.account_destinations_account_rewards

        /**
         * AccountRewards has its own toCustomTab action id, separate from the one in
         * AccountDetails.
         */
        val toSupport = newActionId()
        val toCustomTab = newActionId()

        @Parcelize
        data class Args(
            val accountId: String,
        ) : Parcelable
    }

}
