/*
 * Binds the all transactions switch from its model. The checked state is set without animation, so
 * a rebind does not replay a flip. While isUpdating is true, the switch shows progress in place of
 * itself.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections

import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.welnemex.widget.AsyncSwitch
import com.welnemex.grip.R

/** The toggle that notifies on every transaction; it shows a spinner while its change is saved. */
data class CardAllTransactionsRecyclerModel(
    val isChecked: Boolean,
    val isUpdating: Boolean,
    val clickListener: (Boolean) -> Unit,
) : RecyclerModel<CardAllTransactionsRecyclerHolder>() {

    override fun getDefaultLayout() = R.layout.view_card_all_transactions_recycler_model

    override fun createNewHolder() = CardAllTransactionsRecyclerHolder()

    override fun bind(holder: CardAllTransactionsRecyclerHolder) {
        super.bind(holder)
        holder.toggle.setCheckedWithoutAnimation(isChecked)
        if (isUpdating) holder.toggle.showProgress() else holder.toggle.showSwitch()
        // Each bind replaces the callbacks, so isItemChecked answers with this model's value and a
        // flip is forwarded to this model's clickListener.
        holder.toggle.callbacks = object : AsyncSwitch.Callbacks {
            override fun updateItem(isChecked: Boolean) = clickListener(isChecked)
            override fun isItemChecked() = this@CardAllTransactionsRecyclerModel.isChecked
        }
    }
}
