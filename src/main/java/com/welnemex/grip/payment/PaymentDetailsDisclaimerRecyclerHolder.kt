/*
 * Holds the views of a payment-details disclaimer row. Call bindView first, because reading either
 * lateinit field before then throws UninitializedPropertyAccessException.
 */
package com.welnemex.grip.payment

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class PaymentDetailsDisclaimerRecyclerHolder : RecyclerHolder() {
    lateinit var itemView: View
    lateinit var disclaimer: TextView

    override fun bindView(itemView: View) {
        this.itemView = itemView
        this.disclaimer = itemView.findViewById(R.id.disclaimer)
    }
}
