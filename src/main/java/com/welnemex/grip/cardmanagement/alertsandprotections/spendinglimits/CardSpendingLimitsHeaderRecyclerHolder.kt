/*
 * Holds the header TextView for a section title row, looked up once when bindView runs.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class CardSpendingLimitsHeaderRecyclerHolder : RecyclerHolder() {
    /**
     * It is lateinit, so reading it before bindView has run throws.
     */
    lateinit var header: TextView
    override fun bindView(itemView: View) {
        header = itemView.findViewById(R.id.header)
    }
}
