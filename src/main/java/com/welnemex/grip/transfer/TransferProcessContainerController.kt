/*
 * Turns one of two data sets into recycler rows: a Left value lists accounts and a Right value
 * lists scheduled transfers. Either list always gets a header model, with the shared ID_HEADER,
 * placed first; an empty list becomes a single placeholder row. Sync status and external-account
 * data are read only while the models are built. The three data properties are delegated to
 * RebuildProperty, and recyclerView is held only while the controller is attached.
 */
package com.welnemex.grip.transfer

import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import arrow.core.prependTo
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.RenderableAccount
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.grip.R
import com.welnemex.grip.transfer.scheduled.list.ScheduledTransferEpoxyModel
import com.welnemex.grip.transfer.scheduled.list.ScheduledTransferListData
import com.welnemex.grip.widget.account.InteractiveTransfersAccountListRecyclerModel

class TransferProcessContainerController(
  private val accountListClickListener: (AccountId) -> Unit,
  private val scheduledTransferClickListener: (ScheduledTransferListData) -> Unit,
  private val startProcessClickListener: () -> Unit,
  private val showExternalAccountsClickListener: () -> Unit,
): RecyclerController() {
  /**
   * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView, so it is null
   * whenever the controller is not attached.
   */
  var recyclerView: RecyclerView? = null
  /**
   * While this is null, createModels returns no rows at all, not even a header.
   */
  var data: Either<List<RenderableAccount>, List<ScheduledTransferListData>>? by RebuildProperty(null)
  /**
   * Accounts with no entry here are shown as SyncStatus.UPDATED.
   */
  var syncStatus: Map<AccountId, SyncStatus> by RebuildProperty(emptyMap())
  /**
   * The first value decides whether the secondary header is shown and the second is its count;
   * only the scheduled-transfers list reads it, and null means hidden with a count of 0.
   */
  var externalTransferAccountData: Pair<Boolean, Int>? by RebuildProperty(null)

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    this.recyclerView = recyclerView
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    this.recyclerView = null
  }

  override fun createModels(): List<RecyclerModel<*>> =
    data?.let {
      when (it) {
        is Either.Right -> buildScheduledTransfersList(it.value)
        is Either.Left -> buildAccountsAtAGlanceList(it.value)
      }
    } ?: emptyList()

  private fun buildAccountsAtAGlanceList(accountListAccounts: List<RenderableAccount>): List<RecyclerModel<*>> =
    if (accountListAccounts.isNotEmpty()) {
      // Each row except the first gets a divider, and only the last row is the BOTTOM section. For
      // three accounts the sections are MIDDLE, MIDDLE, BOTTOM, with dividers on the second and
      // third rows; the model id comes from the account id.
      accountListAccounts.mapIndexed { index, account ->
        InteractiveTransfersAccountListRecyclerModel(
          renderableAccount = account,
          syncStatus = syncStatus[account.id] ?: SyncStatus.UPDATED,
          isSelected = false,
          showDivider = index > 0,
          elevatedSection = if (index == accountListAccounts.size - 1) CardBackground.Section.BOTTOM else CardBackground.Section.MIDDLE,
          accountListClickListener = accountListClickListener
        ).id(account.id.id)
      }
    } else {
      // The fixed id keeps the placeholder row distinct from account rows and from the header.
      listOf(SingleViewEpoxyModel(R.layout.view_account_list_empty).id(ID_ACCOUNTS_EMPTY))
    }.let {
      // The secondary header is always off here, so the header is drawn as a card on ALL_SIDES.
      ProcessListHeaderEpoxyModel(
        buttonText = R.string.make_a_transfer,
        buttonIcon = R.drawable.icon_transfer_36,
        headerTitle = R.string.at_a_glance,
        startProcessClickListener = startProcessClickListener,
        showSecondaryHeader = false,
        showExternalAccountsClickListener = showExternalAccountsClickListener,
        secondaryCount = 0
      ).id(ID_HEADER).prependTo(it)
    }
  private fun buildScheduledTransfersList(scheduledTransfers: List<ScheduledTransferListData>): List<RecyclerModel<*>> =
    if (scheduledTransfers.isNotEmpty()) {
      // Unlike the account list, every row except the last gets a divider. For three transfers,
      // dividers appear on rows one and two, and the sections are MIDDLE, MIDDLE, BOTTOM.
      scheduledTransfers.mapIndexed { index, listData ->
        ScheduledTransferEpoxyModel(
          scheduledTransferData = listData,
          scheduledTransferClickListener = scheduledTransferClickListener,
          elevatedSection = if (index == scheduledTransfers.size - 1) CardBackground.Section.BOTTOM else CardBackground.Section.MIDDLE,
          showDivider = index != scheduledTransfers.size - 1,
        ).id(listData.transfer.id.id)
      }
    } else {
      listOf(SingleViewEpoxyModel(R.layout.view_transfer_list_empty).id(ID_SCHEDULED_TRANSFER_EMPTY))
    }.let {
      // Only this header can show the secondary section, taking its visibility and count from
      // externalTransferAccountData.
      ProcessListHeaderEpoxyModel(
        buttonText = R.string.make_a_transfer,
        buttonIcon = R.drawable.icon_transfer_36,
        headerTitle = R.string.scheduled_transfers,
        startProcessClickListener = startProcessClickListener,
        showSecondaryHeader = externalTransferAccountData?.first ?: false,
        showExternalAccountsClickListener = showExternalAccountsClickListener,
        secondaryCount = externalTransferAccountData?.second ?: 0
      ).id(ID_HEADER).prependTo(it)
    }

  /**
   * Both lists use ID_HEADER, so the header row keeps the same id when data switches between
   * accounts and scheduled transfers.
   */
  companion object {
    const val ID_HEADER = "Header"
    const val ID_ACCOUNTS_EMPTY = "accountsEmpty"
    const val ID_SCHEDULED_TRANSFER_EMPTY = "ScheduledTransfersEmpty"
  }
}
