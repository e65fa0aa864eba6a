/*
 * Binds the no-payees row from a string resource and an optional add action; the controller passes
 * a null action while adding payees is disabled.
 */
package com.welnemex.android.payment.presentation.payeelist

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.payment.databinding.RowEmptyPayeeListBinding

/** The row shown while the user has no payees; the add button shows only with a listener. */
data class EmptyPayeeListRecyclerModel(
    @StringRes val messageRes: Int,
    val addAPayeeClickListener: (() -> Unit)?,
) : ViewBindingRecyclerModel<RowEmptyPayeeListBinding>(RowEmptyPayeeListBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowEmptyPayeeListBinding>) {
        super.bind(holder)
        holder.views.message.setText(messageRes)
        // The click listener is set even while the button is hidden, and with a null action a tap
        // does nothing.
        holder.views.addAPayee.isVisible = addAPayeeClickListener != null
        holder.views.addAPayee.setOnClickListener { addAPayeeClickListener?.invoke() }
    }
}
