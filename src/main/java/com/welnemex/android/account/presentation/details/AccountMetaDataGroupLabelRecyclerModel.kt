/*
 * A recycler row that shows one metadata group label, inflated through
 * ViewAccountMetaDataGroupLabelBinding.
 */
package com.welnemex.android.account.presentation.details

import com.welnemex.android.account.databinding.ViewAccountMetaDataGroupLabelBinding
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel

data class AccountMetaDataGroupLabelRecyclerModel(
    private val label: String
) : ViewBindingRecyclerModel<ViewAccountMetaDataGroupLabelBinding>(
    ViewAccountMetaDataGroupLabelBinding::inflate
) {
    override fun bind(holder: ViewBindingRecyclerHolder<ViewAccountMetaDataGroupLabelBinding>) {
        super.bind(holder)
        holder.views.apply {
            // Inside apply, this.label is the binding's text view, so the qualified this@
            // reference is needed to read the model's own label string.
            this.label.text = this@AccountMetaDataGroupLabelRecyclerModel.label
        }
    }
}
