/*
 * Recycler row for one account. bindView caches the root and six child views. bind fills the
 * title, subtitle, balance and balance label, resolves colour attributes against the row's context
 * for the background, title and status, and shows the status and updating views from their flags.
 * A click on the row passes the account id to clickListener.
 */
package com.welnemex.android.dashboard.presentation.account

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.dashboard.R

/**
 * One account in the accounts carousel. The colours are theme attributes.
 */
data class DashboardAccountRecyclerModel(
    val id: AccountId,
    val title: String,
    val subTitle: String,
    val balance: String,
    val balanceLabel: StringProvider,
    val statusText: Int?,
    val accentColor: Int,
    val updatingVisibility: Boolean,
    val backgroundColor: Int,
    val statusBackgroundDrawable: Int,
    val clickListener: (AccountId) -> Unit,
) : RecyclerModel<DashboardAccountRecyclerModel.Holder>() {

    override fun createNewHolder() = Holder()

    override fun getDefaultLayout() = R.layout.row_dashboard_account

    override fun bind(holder: Holder) {
        val context = holder.itemView.context
        // Attributes are resolved on every bind against the row's own context, so the colour
        // follows that context's theme.
        holder.itemView.setBackgroundColor(context.getColorIntFromAttr(backgroundColor))
        holder.itemView.setOnSingleClickListener { clickListener(id) }
        holder.title.text = title
        holder.title.setTextColor(context.getColorIntFromAttr(accentColor))
        holder.subTitle.text = subTitle
        holder.balance.text = balance
        holder.balanceLabel.text = balanceLabel.provideString(context)
        // The status view is hidden when statusText is null. setText below runs only for a
        // non-null id, so a hidden view keeps its earlier text.
        holder.status.isVisible = statusText != null
        statusText?.let { holder.status.setText(it) }
        // The status background is set even while the view is hidden.
        holder.status.setBackgroundColor(context.getColorIntFromAttr(statusBackgroundDrawable))
        holder.updating.isVisible = updatingVisibility
    }

    class Holder : RecyclerHolder() {
        /**
         * Kept so bind can style the whole row and reach its context.
         */
        lateinit var itemView: View
        lateinit var title: TextView
        lateinit var subTitle: TextView
        lateinit var balance: TextView
        lateinit var balanceLabel: TextView
        lateinit var status: TextView
        lateinit var updating: View

        /**
         * Looks up the child views once per holder, so each bind reuses them.
         */
        override fun bindView(itemView: View) {
            this.itemView = itemView
            title = itemView.findViewById(R.id.dashboard_account_title)
            subTitle = itemView.findViewById(R.id.dashboard_account_subtitle)
            balance = itemView.findViewById(R.id.dashboard_account_balance)
            balanceLabel = itemView.findViewById(R.id.dashboard_account_balance_label)
            status = itemView.findViewById(R.id.dashboard_account_status)
            updating = itemView.findViewById(R.id.dashboard_account_updating)
        }
    }
}
