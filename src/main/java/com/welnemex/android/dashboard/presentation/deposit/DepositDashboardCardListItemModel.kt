/*
 * Binds one deposit row: the holder finds the row's views once in bindView, and bind fills them
 * from the model and wires the click to report the deposit's id. The resource fields are resolved
 * at bind time, the colour attribute against the status text's own theme.
 */
package com.welnemex.android.dashboard.presentation.deposit

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.dashboard.R
import com.welnemex.android.deposit.model.DepositId

/**
 * One deposit on the deposits card: account, amount, date and status. [statusColor] is a theme
 * attribute, [status] a string and [icon] a drawable resource.
 */
data class DepositDashboardCardListItemModel(
    val id: DepositId,
    val statusColor: Int,
    val name: String,
    val amount: String,
    val date: String,
    val status: Int,
    val icon: Int,
    val clickListener: (DepositId) -> Unit,
) : RecyclerModel<DepositDashboardCardListItemModel.Holder>() {

    override fun createNewHolder() = Holder()

    override fun getDefaultLayout() = R.layout.row_deposit_list_item

    override fun bind(holder: Holder) {
        // Each bind replaces the click listener, so a reused row reports only its current deposit.
        holder.itemView.setOnSingleClickListener { clickListener(id) }
        holder.account.text = name
        holder.amount.text = amount
        holder.date.text = date
        holder.statusIcon.setImageResource(icon)
        // setText with an Int treats status as a string resource id, not as a number to show.
        holder.statusText.setText(status)
        // statusColor is an attribute id, so it is looked up in the text view's context first to
        // get an actual colour value.
        holder.statusText.setTextColor(holder.statusText.context.getColorIntFromAttr(statusColor))
    }

    class Holder : RecyclerHolder() {
        lateinit var itemView: View
        lateinit var account: TextView
        lateinit var amount: TextView
        lateinit var date: TextView
        lateinit var statusIcon: ImageView
        lateinit var statusText: TextView

        override fun bindView(itemView: View) {
            this.itemView = itemView
            account = itemView.findViewById(R.id.deposit_account)
            amount = itemView.findViewById(R.id.deposit_amount)
            date = itemView.findViewById(R.id.deposit_date)
            statusIcon = itemView.findViewById(R.id.deposit_status_icon)
            statusText = itemView.findViewById(R.id.deposit_status_text)
        }
    }
}
