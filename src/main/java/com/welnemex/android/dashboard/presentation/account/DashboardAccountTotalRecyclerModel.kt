/*
 * Binds one account type's total into a carousel row. The holder finds the row's text views once
 * in bindView, and bind then fills them from the model's fields and wires the click. Texts arrive
 * as StringProviders and are resolved against the row's context at bind time. bind relies on
 * bindView having run on the same holder first, since reading an unset lateinit view throws.
 */
package com.welnemex.android.dashboard.presentation.account

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.dashboard.R

/**
 * The total of one account type in the accounts carousel; a click opens that type's accounts.
 */
data class DashboardAccountTotalRecyclerModel(
    val type: DisplayAccountType,
    val title: StringProvider,
    val accountCount: StringProvider,
    val formattedBalance: String,
    val formattedFailedCount: StringProvider?,
    val numberOfFailedAccounts: Int,
    val clickListener: (DisplayAccountType) -> Unit,
) : RecyclerModel<DashboardAccountTotalRecyclerModel.Holder>() {

    override fun createNewHolder() = Holder()

    override fun getDefaultLayout() = R.layout.row_dashboard_account_total

    override fun bind(holder: Holder) {
        val context = holder.itemView.context
        // The listener is given this model's type, so one shared listener can tell the rows apart.
        holder.itemView.setOnSingleClickListener { clickListener(type) }
        holder.title.text = title.provideString(context)
        holder.accountCount.text = accountCount.provideString(context)
        holder.balance.text = formattedBalance
        // Visibility follows the count, not the text: with a count of 0 the line is hidden even
        // when a text was given.
        holder.failedCount.isVisible = numberOfFailedAccounts > 0
        // A null provider sets a null text, which clears anything left from the holder's earlier
        // use.
        holder.failedCount.text = formattedFailedCount?.provideString(context)
    }

    class Holder : RecyclerHolder() {
        lateinit var itemView: View
        lateinit var title: TextView
        lateinit var accountCount: TextView
        lateinit var balance: TextView
        lateinit var failedCount: TextView

        override fun bindView(itemView: View) {
            this.itemView = itemView
            title = itemView.findViewById(R.id.dashboard_account_total_title)
            accountCount = itemView.findViewById(R.id.dashboard_account_total_count)
            balance = itemView.findViewById(R.id.dashboard_account_total_balance)
            failedCount = itemView.findViewById(R.id.dashboard_account_total_failed)
        }
    }
}
