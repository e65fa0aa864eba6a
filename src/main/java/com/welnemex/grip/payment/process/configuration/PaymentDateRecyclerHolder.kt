/*
 * Holds the row view and the date, details and label text views of the date row, looked up once in
 * bindView. None of these fields may be read before bindView runs.
 */
package com.welnemex.grip.payment.process.configuration

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class PaymentDateRecyclerHolder : RecyclerHolder() {

    lateinit var itemView: View

    lateinit var date: TextView

    lateinit var dateDetails: TextView

    lateinit var dateLabel: TextView

    /**
     * Looks up the three text views by id in the given row view and keeps the row view itself for
     * later use.
     */
    override fun bindView(itemView: View) {
        this.itemView = itemView
        date = itemView.findViewById(R.id.date)
        dateLabel = itemView.findViewById(R.id.date_label)
        dateDetails = itemView.findViewById(R.id.date_details)
    }
}
