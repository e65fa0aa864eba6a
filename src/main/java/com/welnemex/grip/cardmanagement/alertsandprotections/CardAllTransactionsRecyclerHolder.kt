/*
 * Recycler row holder that looks up and exposes the all-transactions switch for binding.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections

import android.view.View
import com.welnemex.android.common.ui.welnemex.widget.AsyncSwitch
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class CardAllTransactionsRecyclerHolder : RecyclerHolder() {

    /**
     * Unset until bindView runs; reading it earlier throws.
     */
    lateinit var toggle: AsyncSwitch

    override fun bindView(itemView: View) {
        toggle = itemView.findViewById(R.id.all_transactions_toggle)
    }
}
