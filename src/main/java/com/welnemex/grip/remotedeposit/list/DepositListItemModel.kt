/*
 * Binds one deposit into a list row: account name, status text, color and icon, amount and date,
 * with the card section and divider set by whether another row follows, and a tap that reports the
 * deposit's id. As a data class, its equality includes the context and the listener lambda, and
 * lambdas compare by identity, so a model rebuilt with a new lambda never equals the old one.
 */
package com.welnemex.grip.remotedeposit.list

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.deposit.DisplayDeposit
import com.welnemex.android.deposit.formattedAmount
import com.welnemex.android.deposit.formattedDate
import com.welnemex.android.deposit.id
import com.welnemex.android.deposit.name
import com.welnemex.android.deposit.statusColor
import com.welnemex.android.deposit.statusIcon
import com.welnemex.android.deposit.statusText
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.grip.R

/**
 * One deposit: its account, status, amount and date; a tap opens it.
 */
data class DepositListItemModel(
    private val context: Context,
    private val deposit: DisplayDeposit,
    private val hasElementBelow: Boolean,
    private val depositSelectedListener: (DepositId) -> Unit,
) : RecyclerModel<DepositListItemHolder>() {

    override fun createNewHolder() = DepositListItemHolder()

    override fun bind(holder: DepositListItemHolder) {
        // The last row draws as BOTTOM without a divider, and every other row draws as MIDDLE with
        // one.
        holder.itemView.setElevatedSection(if (hasElementBelow) CardBackground.Section.MIDDLE else CardBackground.Section.BOTTOM)
        // Unlike the account row, this row resolves its text with the context captured at
        // construction, not with the context of the holder's view.
        holder.account.text = deposit.name(context)
        holder.statusText.setText(deposit.statusText())
        holder.statusText.setTextColor(context.getColorIntFromAttr(deposit.statusColor()))
        holder.statusIcon.setImageResource(deposit.statusIcon())
        holder.amount.text = deposit.formattedAmount()
        holder.date.text = deposit.formattedDate()
        holder.divider.isVisible = hasElementBelow
        // The listener is reset on each bind, so a recycled row reports the id of the deposit
        // bound now.
        holder.itemView.setOnClickListener { depositSelectedListener(deposit.id()) }
    }

    /**
     * Shares its layout with the account row.
     */
    @LayoutRes
    override fun getDefaultLayout() = R.layout.row_deposit_list_item
}
