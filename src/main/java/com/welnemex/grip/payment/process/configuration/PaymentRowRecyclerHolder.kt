package com.welnemex.grip.payment.process.configuration

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

/** A configuration row: its label, the chosen value and a detail line under it. */
class PaymentRowRecyclerHolder : RecyclerHolder() {
    lateinit var itemView: View
    lateinit var label: TextView
    lateinit var primaryText: TextView
    lateinit var secondaryText: TextView

    override fun bindView(itemView: View) {
        this.itemView = itemView
        label = itemView.findViewById(R.id.label)
        primaryText = itemView.findViewById(R.id.primary_text)
        secondaryText = itemView.findViewById(R.id.secondary_text)
    }
}
