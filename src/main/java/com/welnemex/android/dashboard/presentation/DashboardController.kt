/*
 * Builds the dashboard's recycler models from state held in RebuildProperty fields. createModels
 * maps each card view state to a row model by its kind, using the card id as the model id, and
 * drops Ad.Empty. It may put a spacer before an odd last card in two columns, and it places the
 * inlined account and quick action rows before all cards. Row models get the constructor's
 * callbacks and the sync status of their own data kind; the controller only routes state and
 * callbacks to them.
 */
package com.welnemex.android.dashboard.presentation

import android.content.Context
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.presentation.account.AccountQuickAction
import com.welnemex.android.dashboard.presentation.account.AccountQuickActionsGroupRecyclerModel
import com.welnemex.android.dashboard.presentation.account.DashboardAccountPlaceholderRecyclerModel
import com.welnemex.android.dashboard.presentation.account.toModel
import com.welnemex.android.dashboard.presentation.cardmanagement.CardManagementDashboardCardModel
import com.welnemex.android.dashboard.presentation.deposit.DepositDashboardCardModel
import com.welnemex.android.dashboard.presentation.message.MessagesDashboardCardModel
import com.welnemex.android.dashboard.presentation.payment.PaymentsDashboardCardModel
import com.welnemex.android.dashboard.presentation.pluginframework.PluginFrameworkDashboardCardModel
import com.welnemex.android.dashboard.presentation.support.SupportDashboardCardModel
import com.welnemex.android.dashboard.presentation.transaction.TransactionDashboardCardModel
import com.welnemex.android.dashboard.presentation.transfer.AggregationTransferDashboardCardModel
import com.welnemex.android.dashboard.presentation.transfer.TransferDashboardCardModel
import com.welnemex.android.dashboard.view.DashboardDisplayConfiguration
import com.welnemex.android.dashboard.view.InlinedAccountRow
import com.welnemex.android.dashboard.view.InlinedAccountRow_accountTotal
import com.welnemex.android.dashboard.view.InlinedAccountRow_displayAccount
import com.welnemex.android.dashboard.view.InlinedAccountRow_emptyView
import com.welnemex.android.dashboard.view.InlinedAccountRow_none
import com.welnemex.android.dashboard.view.None
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.message.model.MessageId
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardType
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.sync.model.SyncStatuses
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transfer.legacy.model.TransferId
import com.welnemex.conversations.conversation.model.ConversationId

/**
 * The dashboard's cards, in the user's order, each with its own row model. On multipane screens a
 * single account (or total, or the empty view) and the quick actions come first, in place of the
 * accounts carousel.
 */
class DashboardController(
    private val context: Context,
    private val dashboardDisplayConfiguration: DashboardDisplayConfiguration,
    private val organizeDashboard: () -> Unit,
    private val showDashboardCardMenu: (DashboardCardViewState) -> Unit,
    private val organizeAccounts: () -> Unit,
    private val showAccountTotal: (DisplayAccountType) -> Unit,
    private val showInstitutionLocations: () -> Unit,
    private val showTransactionDetails: (TransactionId, AccountId) -> Unit,
    private val showTransactionSearch: () -> Unit,
    private val connectAnAccount: () -> Unit,
    private val showPaymentCardDetails: (AccountId, CardId) -> Unit,
    private val startDeposit: () -> Unit,
    private val showDepositList: () -> Unit,
    private val showDepositDetails: (DepositId) -> Unit,
    private val showPayeeList: () -> Unit,
    private val startPayment: () -> Unit,
    private val showPaymentDetails: (PaymentId) -> Unit,
    private val startAggregationTransfer: () -> Unit,
    private val startTransfer: () -> Unit,
    private val showTransferList: () -> Unit,
    private val showTransferDetails: (TransferId) -> Unit,
    private val startMessage: () -> Unit,
    private val showConversationDetails: (ConversationId) -> Unit,
    private val showMessageDetails: (MessageId) -> Unit,
    private val showAlertDetails: (AlertId) -> Unit,
    private val showMessageList: () -> Unit,
    private val showAccountDetails: (AccountId) -> Unit,
    private val call: (String) -> Unit,
    private val email: (String) -> Unit,
    private val showSupport: () -> Unit,
    private val onQuickActionClicked: (AccountQuickAction) -> Unit,
    private val onCardToggled: (CardId, CardType, Boolean) -> Unit,
    private val showTravelNotices: () -> Unit,
    private val pluginFrameworkPrimaryAction: (String, String) -> Unit,
    private val pluginInternalLinkClicked: (String, String) -> Unit,
    private val pluginDeepLinkClicked: (DeepLink) -> Unit,
    private val retryPluginCardUrl: () -> Unit,
    private val adClicked: (String, String?) -> Unit,
    private val darkModeDetector: () -> Boolean,
) : RecyclerController() {

    // Starts as none, so no account or quick action rows are built until another row is assigned.
    var inlinedAccountRow: InlinedAccountRow by RebuildProperty(InlinedAccountRow_none(None))
    // Read only for the empty account view. It picks between the add-an-account label with
    // connectAnAccount as its click and the no-accounts label with no click.
    var addConnectionEnabled: Boolean by RebuildProperty(false)
    // Null and empty both mean no quick actions row.
    var quickActions: List<AccountQuickAction>? by RebuildProperty(null)
    // All seven statuses start as UPDATED until real statuses are assigned.
    var syncStatuses: SyncStatuses by RebuildProperty(
        SyncStatuses(
            SyncStatus.UPDATED,
            SyncStatus.UPDATED,
            SyncStatus.UPDATED,
            SyncStatus.UPDATED,
            SyncStatus.UPDATED,
            SyncStatus.UPDATED,
            SyncStatus.UPDATED
        )
    )
    // Takes effect only with two dashboard columns and an odd number of drawn cards.
    var shiftLastCardToRightColumn: Boolean by RebuildProperty(false)
    // The cards appear in this list's order. Each state's config.card.id.id becomes its model id,
    // and config.card.title becomes the loading row's title.
    var dashboardCardViewStates: List<DashboardCardViewState> by RebuildProperty(emptyList())

    // Builds the full row list from the current field values; nothing is kept between calls.
    override fun createModels(): List<RecyclerModel<*>> {
        // mapNotNull drops Ad.Empty, which has no model, so the parity check below counts only
        // cards that are drawn.
        val cards = dashboardCardViewStates.mapNotNull { it.toModel()?.id(it.config.card.id.id) }
        // Cards are dealt round-robin over the columns: an empty spacer in the left column puts
        // an odd last card on the right.
        val shifted = if (shiftLastCardToRightColumn && dashboardDisplayConfiguration.dashboardColumnCount == 2 && cards.size % 2 == 1) {
            // Worked case: cards A, B, C become A, B, spacer, C. A and the spacer go left, and B
            // and C go right, leaving C in the right column.
            cards.dropLast(1) + SingleViewEpoxyModel(R.layout.row_dashboard_spacer).id(SPACER) + cards.last()
        } else {
            cards
        }
        // Account rows are prepended after the parity check, which counts cards only.
        return inlinedAccountModels() + shifted
    }

    // Returns nothing for the none row. Otherwise it returns the account, total or placeholder
    // model under a fixed id, then the quick actions grid when there are actions.
    private fun inlinedAccountModels(): List<RecyclerModel<*>> {
        // The none branch returns from the whole function, so quick actions are skipped too even
        // when some are present.
        val accountModel = when (val row = inlinedAccountRow) {
            is InlinedAccountRow_none -> return emptyList()
            is InlinedAccountRow_emptyView -> DashboardAccountPlaceholderRecyclerModel(
                if (addConnectionEnabled) R.string.plus_add_an_account else R.string.no_accounts,
                if (addConnectionEnabled) connectAnAccount else null
            )
            is InlinedAccountRow_displayAccount -> row.displayAccount.toModel(showAccountDetails)
            is InlinedAccountRow_accountTotal -> row.accountTotal.toModel(showAccountTotal)
        }
        val actions = quickActions.orEmpty()
        // listOfNotNull drops the quick actions slot when the list is empty, leaving just the
        // account row.
        return listOfNotNull(
            accountModel.id(INLINED_ACCOUNT),
            if (actions.isEmpty()) null else AccountQuickActionsGroupRecyclerModel(
                dashboardDisplayConfiguration,
                actions,
                onQuickActionClicked
            ).id(INLINED_QUICK_ACTIONS)
        )
    }

    // Maps each state to its row model. Each data card gets its sync status, with aggregation
    // transfers reusing the transfers status; Loading shows only the card title, and Ad.Empty
    // returns null. The when is an expression over a sealed class with no else, so a new subtype
    // fails to compile until it gets a branch here. In the Support branch, email is qualified with
    // this@DashboardController because Support's own email property would otherwise be picked.
    private fun DashboardCardViewState.toModel(): RecyclerModel<*>? = when (this) {
        is DashboardCardViewState.Loading -> LoadingDashboardCardModel(config.card.title)
        is DashboardCardViewState.Support -> SupportDashboardCardModel(
            this,
            showInstitutionLocations,
            call,
            startMessage,
            this@DashboardController.email,
            showSupport
        )
        is DashboardCardViewState.Transactions -> TransactionDashboardCardModel(
            syncStatuses.transactionsSyncStatus,
            this,
            showTransactionDetails,
            showTransactionSearch,
            showTransactionSearch,
            showDashboardCardMenu
        )
        is DashboardCardViewState.RemoteDeposits -> DepositDashboardCardModel(
            context,
            syncStatuses.depositsSyncStatus,
            this,
            startDeposit,
            showDepositDetails,
            showDepositList,
            showDashboardCardMenu
        )
        is DashboardCardViewState.CardManagement -> CardManagementDashboardCardModel(
            syncStatuses.cardsSyncStatus,
            this,
            showPaymentCardDetails,
            showTravelNotices,
            showDashboardCardMenu,
            onCardToggled
        )
        is DashboardCardViewState.Payments -> PaymentsDashboardCardModel(
            syncStatuses.paymentsSyncStatus,
            this,
            showPayeeList,
            showDashboardCardMenu,
            showPaymentDetails,
            startPayment
        )
        is DashboardCardViewState.Transfers -> TransferDashboardCardModel(
            syncStatuses.transfersSyncStatus,
            this,
            startTransfer,
            showTransferDetails,
            showTransferList,
            showDashboardCardMenu
        )
        is DashboardCardViewState.AggregationTransfers -> AggregationTransferDashboardCardModel(
            syncStatuses.transfersSyncStatus,
            this,
            startAggregationTransfer,
            showDashboardCardMenu
        )
        is DashboardCardViewState.Messages -> MessagesDashboardCardModel(
            syncStatuses.messagesSyncStatus,
            this,
            startMessage,
            showMessageList,
            showMessageDetails,
            showAlertDetails,
            showConversationDetails,
            showDashboardCardMenu
        )
        is DashboardCardViewState.PluginFramework -> PluginFrameworkDashboardCardModel(
            this,
            pluginFrameworkPrimaryAction,
            pluginInternalLinkClicked,
            pluginDeepLinkClicked,
            retryPluginCardUrl,
            showDashboardCardMenu
        )
        is DashboardCardViewState.Ad.Loaded -> AdDashboardCardModel(ad, adClicked)
        is DashboardCardViewState.Ad.Empty -> null
    }

    // Fixed ids for the rows that are not cards.
    private companion object {
        const val INLINED_ACCOUNT = "InlinedAccount"
        const val INLINED_QUICK_ACTIONS = "InlinedQuickActions"
        const val SPACER = "LastCardSpacer"
    }
}
