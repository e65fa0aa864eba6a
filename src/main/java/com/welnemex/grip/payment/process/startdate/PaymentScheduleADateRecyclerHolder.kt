/*
 * Holds the schedule-a-date row's root view and its check mark; both are lateinit and are set only
 * in bindView, so reading them before that call throws.
 */
package com.welnemex.grip.payment.process.startdate

import android.view.View
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class PaymentScheduleADateRecyclerHolder : RecyclerHolder() {
    lateinit var itemView: View
    lateinit var checkMark: View

    override fun bindView(itemView: View) {
        this.itemView = itemView
        checkMark = itemView.findViewById(R.id.check_mark)
    }
}
