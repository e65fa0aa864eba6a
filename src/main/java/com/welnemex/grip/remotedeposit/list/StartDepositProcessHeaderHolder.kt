/*
 * Holds the start-deposit header row's main action button, found by id when the row view is bound.
 */
package com.welnemex.grip.remotedeposit.list

import android.view.View
import com.welnemex.android.common.ui.welnemex.widget.MainActionButton
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class StartDepositProcessHeaderHolder : RecyclerHolder() {

    /**
     * Lateinit, so any access before bindView throws.
     */
    lateinit var action: MainActionButton

    override fun bindView(itemView: View) {
        action = itemView.findViewById(R.id.make_a_deposit)
    }
}
