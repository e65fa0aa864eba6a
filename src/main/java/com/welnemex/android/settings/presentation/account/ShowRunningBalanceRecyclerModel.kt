/*
 * Binds a settings row whose switch shows the running-balance setting; tapping the row toggles the
 * switch, and every switch change goes to the supplied callback.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.settings.databinding.RowRunningBalanceBinding

data class ShowRunningBalanceRecyclerModel(
    val runningBalanceEnabled: Boolean,
    val onShowRunningBalanceChangedListener: (Boolean) -> Unit,
) : ViewBindingRecyclerModel<RowRunningBalanceBinding>(
    RowRunningBalanceBinding::inflate
) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowRunningBalanceBinding>) {
        // Detaching the listener first keeps the isChecked assignment below from firing a
        // callback, including one left by an earlier bind of a reused holder.
        holder.views.showRunningBalanceSwitch.setOnCheckedChangeListener(null)
        holder.views.showRunningBalanceSwitch.isChecked = runningBalanceEnabled
        holder.views.runningBalanceRow.setOnClickListener {
            holder.views.showRunningBalanceSwitch.toggle()
        }
        holder.views.showRunningBalanceSwitch.setOnCheckedChangeListener { _, isChecked ->
            onShowRunningBalanceChangedListener(isChecked)
        }
    }
}
