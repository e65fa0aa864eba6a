/*
 * Caches the row's views once after inflation, so ScheduledTransferEpoxyModel.bind can set them
 * without looking them up again. bindView must run before bind reads any of the lateinit fields.
 */
package com.welnemex.grip.transfer.scheduled.list

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.widget.CardSectionView
import com.welnemex.grip.R

class ScheduledTransferHolder : RecyclerHolder() {

  lateinit var itemView: CardSectionView

  lateinit var transferAmountTo: TextView
  lateinit var transferFromOnDate: TextView
  lateinit var divider: View

  override fun bindView(itemView: View) {
    // The cast throws if the layout's root view is not a CardSectionView.
    this.itemView = itemView as CardSectionView
    transferAmountTo = itemView.findViewById(R.id.transfer_amount_to)
    transferFromOnDate = itemView.findViewById(R.id.transfer_from_on_date)
    divider = itemView.findViewById(R.id.divider)
  }
}
