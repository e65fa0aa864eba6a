/*
 * Per-card display states that DashboardController turns into row models. There is one subclass
 * per card kind, plus Loading for data not yet arrived and two Ad states, of which only Loaded is
 * drawn. Every state exposes config, which the controller uses for the row id and the loading
 * title. Some subclasses keep config under another constructor name and forward it through a
 * getter, and add read-only aliases over their other fields.
 */
package com.welnemex.android.dashboard.presentation

import arrow.core.Either
import com.welnemex.android.alert.model.Alert
import com.welnemex.android.dashboard.model.DashboardAd
import com.welnemex.android.dashboard.presentation.cardmanagement.DisplayCard
import com.welnemex.android.dashboard.presentation.payment.DisplayPayment
import com.welnemex.android.dashboard.presentation.transaction.DisplayTransaction
import com.welnemex.android.dashboard.presentation.transfer.DisplayTransfer
import com.welnemex.android.dashboard.usecase.UserDashboardCardConfiguration
import com.welnemex.android.account.model.Account
import com.welnemex.android.deposit.DisplayDeposit
import com.welnemex.android.message.model.Message
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.institution.model.InstitutionDetails

/**
 * What one dashboard card shows, with the card and size it was built for in [config].
 */
sealed class DashboardCardViewState {
    abstract val config: UserDashboardCardConfiguration

    /** Shown until the card's data first arrives. */
    data class Loading(override val config: UserDashboardCardConfiguration) : DashboardCardViewState()

    data class Support(
        override val config: UserDashboardCardConfiguration,
        val conversationsEnabled: Boolean,
        val institutionPhoneNumber: String?,
        val contactEmail: String?,
    ) : DashboardCardViewState() {
        /**
         * orEmpty turns a missing number or address into an empty string, so views get a non-null
         * value.
         */
        val phoneNumber: String get() = institutionPhoneNumber.orEmpty()
        val email: String get() = contactEmail.orEmpty()
        val canStartConversation: Boolean get() = conversationsEnabled
    }

    /**
     * The two counts are stored as given, not computed from displayTransactions, so they need not
     * match anything the list shows.
     */
    data class Transactions(
        val cardConfiguration: UserDashboardCardConfiguration,
        val displayTransactions: List<DisplayTransaction>,
        val futureDepositCount: Int,
        val futureWithdrawalCount: Int,
    ) : DashboardCardViewState() {
        override val config: UserDashboardCardConfiguration get() = cardConfiguration
        val transactions: List<DisplayTransaction> get() = displayTransactions
        val depositCount: Int get() = futureDepositCount
        val withdrawalCount: Int get() = futureWithdrawalCount
    }

    /**
     * The counts are passed in separately from deposits; pendingCount and paidCount just forward
     * them.
     */
    data class RemoteDeposits(
        val cardConfiguration: UserDashboardCardConfiguration,
        val deposits: List<DisplayDeposit>,
        val processingDepositCount: Int,
        val approvedDepositCount: Int,
    ) : DashboardCardViewState() {
        override val config: UserDashboardCardConfiguration get() = cardConfiguration
        val pendingCount: Int get() = processingDepositCount
        val paidCount: Int get() = approvedDepositCount
    }

    /**
     * accounts is a list of pages. Each page mixes Account entries (Left) and DisplayCard entries
     * (Right), and cardPages exposes the same list.
     */
    data class CardManagement(
        val configuration: UserDashboardCardConfiguration,
        val cards: List<DisplayCard>,
        val travelNoticeHelpAvailable: Boolean,
        val accounts: List<List<Either<Account, DisplayCard>>>,
    ) : DashboardCardViewState() {
        override val config: UserDashboardCardConfiguration get() = configuration
        val isTravelNoticesEnabled: Boolean get() = travelNoticeHelpAvailable
        val cardPages: List<List<Either<Account, DisplayCard>>> get() = accounts
    }

    /**
     * Scheduled and sent counts come in beside payments and are not derived from it.
     */
    data class Payments(
        override val config: UserDashboardCardConfiguration,
        val payments: List<DisplayPayment>,
        val scheduledPaymentCount: Int,
        val sentPaymentCount: Int,
    ) : DashboardCardViewState()

    data class Transfers(
        override val config: UserDashboardCardConfiguration,
        val transfers: List<DisplayTransfer>,
    ) : DashboardCardViewState() {
        /**
         * Derived from the list rather than passed in: three transfers give 3.
         */
        val transferCount: Int get() = transfers.size
    }

    /** Institutions without scheduled transfers only offer starting an account-to-account transfer. */
    data class AggregationTransfers(override val config: UserDashboardCardConfiguration) : DashboardCardViewState()

    data class Messages(
        override val config: UserDashboardCardConfiguration,
        val conversationsEnabled: Boolean,
        val messages: List<Message>,
        val alerts: List<Alert>,
        val conversations: List<Conversation>,
        val institutionDetails: InstitutionDetails?,
    ) : DashboardCardViewState() {
        /**
         * Adds unread messages, unread alerts and every conversation's own unread count. For
         * example, 2 unread messages, 1 unread alert and conversations with 3 and 0 unread give 6.
         */
        val unreadCount: Int
            get() = messages.count { !it.read } + alerts.count { !it.read } + conversations.sumOf { it.unreadCount }
    }

    /**
     * Both the nullable url and the failed flag reach the plugin row model unchanged, since the
     * controller passes the whole state.
     */
    data class PluginFramework(
        override val config: UserDashboardCardConfiguration,
        val url: String?,
        val failed: Boolean,
    ) : DashboardCardViewState()

    sealed class Ad : DashboardCardViewState() {
        /** No ad is shown (yet); these are dropped before the list is rendered. */
        data class Empty(override val config: UserDashboardCardConfiguration) : Ad()

        /**
         * The only Ad state that becomes a row: an AdDashboardCardModel built from ad.
         */
        data class Loaded(override val config: UserDashboardCardConfiguration, val ad: DashboardAd) : Ad()
    }
}
