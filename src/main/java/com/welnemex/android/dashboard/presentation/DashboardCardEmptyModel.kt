package com.welnemex.android.dashboard.presentation

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.dashboard.databinding.RowDashboardCardEmptyBinding

/**
 * The row a dashboard card's list shows when it has nothing to list: an icon over a message.
 */
data class DashboardCardEmptyModel(
    val iconResId: Int,
    val textResId: Int,
) : ViewBindingRecyclerModel<RowDashboardCardEmptyBinding>(RowDashboardCardEmptyBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowDashboardCardEmptyBinding>) {
        super.bind(holder)
        holder.views.emptyIcon.setImageResource(iconResId)
        holder.views.emptyText.setText(textResId)
    }
}
