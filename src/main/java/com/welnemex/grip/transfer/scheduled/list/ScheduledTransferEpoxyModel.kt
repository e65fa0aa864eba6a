/*
 * Renders one scheduled transfer as a row in a recycler list. It fills a ScheduledTransferHolder
 * with the formatted amount and target account, a "from" line that depends on the transfer's
 * frequency, card section styling and an optional divider. The formatter and visitor sit in the
 * companion, so every row shares one instance of each.
 */
package com.welnemex.grip.transfer.scheduled.list

import android.view.View
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.OnSingleClickListener
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.grip.R
import java.text.DecimalFormat

data class ScheduledTransferEpoxyModel(
    val scheduledTransferData: ScheduledTransferListData,
    val scheduledTransferClickListener: (ScheduledTransferListData) -> Unit,
    val elevatedSection: CardBackground.Section,
    val showDivider: Boolean,
) : RecyclerModel<ScheduledTransferHolder>() {

  override fun createNewHolder() = ScheduledTransferHolder()

  override fun getDefaultLayout() = R.layout.view_scheduled_transfer_row

  override fun bind(holder: ScheduledTransferHolder) {
    super.bind(holder)

    holder.itemView.setElevatedSection(elevatedSection)
    holder.itemView.setOnClickListener(
        OnSingleClickListener.onSingleClick { scheduledTransferClickListener(scheduledTransferData) }
    )

    val context = holder.itemView.context

    holder.transferAmountTo.text =
        context.getString(
            R.string.transfer_amount_to_message,
            currencyFormat.format(scheduledTransferData.transfer.amount),
            scheduledTransferData.toAccountName.provideString(context))
    // The shared visitor picks a function based on the frequency, and that function is then called
    // with the context and the whole row data to build the text.
    holder.transferFromOnDate.text =
        scheduledTransferData.transfer.frequency
            .accept(fromDescriptionVisitor)
            .invoke(context, scheduledTransferData)
    // GONE rather than INVISIBLE, so a hidden divider takes no space.
    holder.divider.visibility = if (showDivider) View.VISIBLE else View.GONE
  }

  companion object {

    private val fromDescriptionVisitor = FromDescriptionVisitor()

    private val currencyFormat: DecimalFormat = DecimalFormatUtil.getCurrencyFormatter()
  }
}
