/*
 * Recycler holder for a payment option header row. It binds only the row's label text view.
 */
package com.welnemex.grip.widget

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class PaymentOptionHeaderRecyclerHolder : RecyclerHolder() {

    lateinit var headerText: TextView

    override fun bindView(itemView: View) {
        headerText = itemView.findViewById(R.id.label)
    }
}
