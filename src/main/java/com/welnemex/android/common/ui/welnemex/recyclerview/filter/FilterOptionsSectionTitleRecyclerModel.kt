/*
 * Describes a section header in a filter options list. It shows a title and one button whose label
 * and action both depend on allItemsSelected, so the same button either selects all or deselects
 * all.
 */
package com.welnemex.android.common.ui.welnemex.recyclerview.filter

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.welnemex.R
import com.welnemex.android.common.ui.welnemex.databinding.RowFilterOptionsSectionTitleBinding
import com.welnemex.android.common.ui.setText

data class FilterOptionsSectionTitleRecyclerModel(
    val text: StringProvider,
    val allItemsSelected: Boolean,
    val onSelectAllItemsClickListener: () -> Unit,
    val onDeselectAllItemsClickListener: () -> Unit,
) : ViewBindingRecyclerModel<RowFilterOptionsSectionTitleBinding>(RowFilterOptionsSectionTitleBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowFilterOptionsSectionTitleBinding>) {
        super.bind(holder)
        holder.views.title.setText(text)
        // For example, with allItemsSelected true the button reads deselect_all and a tap runs the
        // deselect listener; with it false the button reads select_all.
        holder.views.selectAll.setText(
            if (allItemsSelected) R.string.deselect_all else R.string.select_all,
        )
        holder.views.selectAll.setOnClickListener {
            // This branches on the same flag that chose the label, so the action always matches
            // the text shown on the button.
            if (allItemsSelected) {
                onDeselectAllItemsClickListener.invoke()
            } else {
                onSelectAllItemsClickListener.invoke()
            }
        }
    }
}
