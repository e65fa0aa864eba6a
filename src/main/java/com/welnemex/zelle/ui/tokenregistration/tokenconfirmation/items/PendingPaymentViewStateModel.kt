/*
 * Binds one pending item into a row of its layout, choosing the label by subclass.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenconfirmation.items

import androidx.core.view.isVisible
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.CurrencySyntax

/**
 * A payment or request waiting for the registered token; only a request shows the buttons that
 * pay or decline it.
 */
data class PendingPaymentViewStateModel(
    private val activity: PendingActivityItem,
) : RecyclerModel<PendingPaymentHolder>(), CurrencySyntax {

    override fun createNewHolder() = PendingPaymentHolder()

    override fun getDefaultLayout() = R.layout.zelle_item_pending_payment

    override fun bind(holder: PendingPaymentHolder) {
        val context = holder.name.context
        holder.name.text = activity.name
        // The line is the label, then a space, a dollar sign and the amount as CurrencySyntax
        // formats it.
        holder.text.text = context.getString(
            when (activity) {
                is PendingActivityItem.PendingPayment -> R.string.zelle_activity_you_received
                is PendingActivityItem.PendingRequest -> R.string.zelle_activity_requested_from_you
            },
        ) + " $" + format(activity.amount)
        holder.note.text = activity.note
        // Only null hides the note; an empty note still shows an empty view.
        holder.note.isVisible = activity.note != null
        holder.date.text = activity.date
        // Payments get no action buttons; only requests can be paid or declined from here.
        holder.actionButtons.isVisible = activity is PendingActivityItem.PendingRequest
    }
}
