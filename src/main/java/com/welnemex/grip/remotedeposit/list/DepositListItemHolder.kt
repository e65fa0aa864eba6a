/*
 * Caches the views of one deposit row, which adds amount and date to the account row's fields.
 * bindView assigns every lateinit field, so reading one before bindView runs throws
 * UninitializedPropertyAccessException.
 */
package com.welnemex.grip.remotedeposit.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.widget.CardSectionView
import com.welnemex.grip.R

class DepositListItemHolder : RecyclerHolder() {
    lateinit var itemView: CardSectionView
    lateinit var account: TextView
    lateinit var statusText: TextView
    lateinit var statusIcon: ImageView
    lateinit var amount: TextView
    lateinit var date: TextView
    lateinit var divider: View

    override fun bindView(itemView: View) {
        // The root of the row layout must be a CardSectionView, or this cast throws.
        this.itemView = itemView as CardSectionView
        account = this.itemView.findViewById(R.id.deposit_account)
        statusText = this.itemView.findViewById(R.id.deposit_status_text)
        statusIcon = this.itemView.findViewById(R.id.deposit_status_icon)
        amount = this.itemView.findViewById(R.id.deposit_amount)
        date = this.itemView.findViewById(R.id.deposit_date)
        divider = this.itemView.findViewById(R.id.divider)
    }
}
