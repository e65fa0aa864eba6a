/*
 * Holds the deposit list's type selector spinner, found by id in the row view on bind.
 */
package com.welnemex.grip.remotedeposit.list

import android.view.View
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R
import com.welnemex.grip.widget.deposit.DepositListTypeSelectorSpinner

class RemoteDepositListTypeSpinnerHolder : RecyclerHolder() {

    /**
     * Reading it before bindView runs throws UninitializedPropertyAccessException, since it is
     * lateinit.
     */
    lateinit var spinner: DepositListTypeSelectorSpinner

    override fun bindView(itemView: View) {
        spinner = itemView.findViewById(R.id.deposit_list_selection_spinner)
    }
}
