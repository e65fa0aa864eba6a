/*
 * Binds one selectable token into a row. The row holds the token's shown text, a radio button for
 * the picked state, a summary of what waits for it, and a tap that hands the item back to the
 * caller.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenselection.items

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.zelle.ui.R

/** A token that can be registered, with what waits for it; a tap chooses it. */
data class SelectableTokenModel(
    private val item: SelectableToken,
    private val onClick: (SelectableToken) -> Unit,
) : RecyclerModel<SelectableTokenModel.Holder>() {

    override fun createNewHolder() = Holder()

    override fun getDefaultLayout() = R.layout.zelle_item_selectable_token

    override fun bind(holder: Holder) {
        val resources = holder.token.resources
        holder.token.text = item.tokenFormatted
        holder.selected.isChecked = item.isSelected
        // Each variant fills its own string with its counts, payments before requests in the
        // combined one. For example, PaymentsAndRequests(2, 1) passes 2, then 1. None gives no
        // text.
        val pending = when (val action = item.pendingAction) {
            is PendingAction.Payments -> resources.getString(R.string.zelle_pending_payments_arg, action.count)
            is PendingAction.Requests -> resources.getString(R.string.zelle_pending_requests_arg, action.count)
            is PendingAction.PaymentsAndRequests ->
                resources.getString(R.string.zelle_pending_payments_and_requests_arg, action.payments, action.requests)
            PendingAction.None -> null
        }
        holder.pending.text = pending
        // A row with nothing pending hides the summary view.
        holder.pending.isVisible = pending != null
        // The listener is set again on each bind, so a reused row reports its current item.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    /**
     * Its views are set only in bindView; reading one before that throws, as for any unset
     * lateinit.
     */
    class Holder : RecyclerHolder() {
        lateinit var itemView: View
        lateinit var token: TextView
        lateinit var pending: TextView
        lateinit var selected: RadioButton

        override fun bindView(itemView: View) {
            this.itemView = itemView
            token = itemView.findViewById(R.id.token)
            pending = itemView.findViewById(R.id.pending)
            selected = itemView.findViewById(R.id.selected)
        }
    }
}
