/*
 * Binds one tag row: it sets the name, sets the checkbox from isSelected, applies enabled to both
 * the row and its checkbox, and passes the tag to the listener on row clicks.
 */
package com.welnemex.android.transaction.presentation.tags

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.transaction.databinding.RowTagBinding

data class TagRecyclerModel(
    val enabled: Boolean,
    val tag: String,
    val isSelected: Boolean,
    val tagClickListener: (String) -> Unit
) : ViewBindingRecyclerModel<RowTagBinding>(RowTagBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowTagBinding>) {
        super.bind(holder)

        with(holder.views) {
            root.isEnabled = enabled
            tagChecked.isEnabled = enabled
            tagName.text = tag
            tagChecked.isChecked = isSelected
            // Only the root gets a listener; the checked state shown comes from isSelected on each
            // bind.
            root.setOnClickListener { tagClickListener(tag) }
        }
    }
}
