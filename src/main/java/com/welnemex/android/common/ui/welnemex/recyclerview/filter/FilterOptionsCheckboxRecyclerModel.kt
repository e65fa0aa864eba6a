/*
 * Describes one checkbox row in a filter options list. Binding shows the option's text and checked
 * state, and a tap anywhere on the row passes the row's data value to the caller's click listener.
 */
package com.welnemex.android.common.ui.welnemex.recyclerview.filter

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.welnemex.databinding.RowFilterOptionsCheckboxBinding
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.setText

data class FilterOptionsCheckboxRecyclerModel<T>(
    val data: T,
    val clickListener: (T) -> Unit,
    val isChecked: Boolean,
    val text: StringProvider,
) : ViewBindingRecyclerModel<RowFilterOptionsCheckboxBinding>(RowFilterOptionsCheckboxBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowFilterOptionsCheckboxBinding>) {
        super.bind(holder)
        holder.views.root.setOnSingleClickListener { clickListener(data) }
        holder.views.checkbox.setText(text)
        // The checked state is set on every bind, so a reused holder shows this model's state
        // rather than the state of the row it held before.
        holder.views.checkbox.isChecked = isChecked
    }
}
