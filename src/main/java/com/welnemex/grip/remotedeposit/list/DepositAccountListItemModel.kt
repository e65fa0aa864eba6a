/*
 * Binds one enrolled deposit account into a list row: its name, status text, status color and
 * icon, with the card section and the divider chosen by whether another row follows it.
 */
package com.welnemex.grip.remotedeposit.list

import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.depositaccount.model.DisplayDepositAccount
import com.welnemex.android.depositaccount.model.name
import com.welnemex.android.depositaccount.model.statusColor
import com.welnemex.android.depositaccount.model.statusIcon
import com.welnemex.android.depositaccount.model.statusText
import com.welnemex.grip.R

/**
 * One account enrolled for deposits with its approval status.
 */
data class DepositAccountListItemModel(
    private val account: DisplayDepositAccount,
    private val hasElementBelow: Boolean,
) : RecyclerModel<DepositAccountListItemHolder>() {

    override fun createNewHolder() = DepositAccountListItemHolder()

    override fun bind(holder: DepositAccountListItemHolder) {
        val context = holder.itemView.context
        // A row with another row below it draws as a MIDDLE section with a divider, and the last
        // row draws as BOTTOM without one; in a list of three, rows one and two are MIDDLE and row
        // three is BOTTOM.
        holder.itemView.setElevatedSection(if (hasElementBelow) CardBackground.Section.MIDDLE else CardBackground.Section.BOTTOM)
        holder.account.text = account.name(context)
        holder.statusText.text = account.statusText(context)
        // The status color comes as a theme attribute and is resolved to a color int through the
        // row's context.
        holder.statusText.setTextColor(context.getColorIntFromAttr(account.statusColor()))
        holder.statusIcon.setImageResource(account.statusIcon())
        holder.divider.isVisible = hasElementBelow
    }

    /**
     * Uses the same row layout as DepositListItemModel, but sets no click listener in bind.
     */
    @LayoutRes
    override fun getDefaultLayout() = R.layout.row_deposit_list_item
}
