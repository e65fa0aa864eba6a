/*
 * Holds the views of one rush option row, found by id in bindView. The lateinit fields throw if
 * read before bindView has set them.
 */
package com.welnemex.grip.payment.process.startdate

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class PaymentRushOptionRecyclerHolder : RecyclerHolder() {
    lateinit var itemView: View
    lateinit var optionLabel: TextView
    lateinit var paymentDate: TextView
    lateinit var paymentInfo: TextView
    lateinit var checkMark: View

    override fun bindView(itemView: View) {
        this.itemView = itemView
        optionLabel = itemView.findViewById(R.id.delivery_option)
        paymentDate = itemView.findViewById(R.id.payment_date)
        paymentInfo = itemView.findViewById(R.id.payment_info)
        checkMark = itemView.findViewById(R.id.check_mark)
    }
}
