/*
 * Binds one image row: the icon, the title, an optional amount and a selection check mark. A click
 * on the row calls the given callback. The row's layout comes from the inflate function passed to
 * the superclass.
 */
package com.welnemex.android.transaction.presentation.images

import android.view.View
import androidx.annotation.DrawableRes
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.transaction.databinding.RowTransactionImageBinding

internal data class TransactionImageListModel(
    @DrawableRes
    private val icon: Int,
    private val title: String,
    private val amount: String?,
    private val isSelected: Boolean,
    private val clickListener: () -> Unit
) : ViewBindingRecyclerModel<RowTransactionImageBinding>(RowTransactionImageBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowTransactionImageBinding>) {
        super.bind(holder)
        holder.views.root.setOnSingleClickListener { clickListener() }
        holder.views.icon.setImageResource(icon)
        holder.views.title.setText(title)
        holder.views.amount.apply {
            // A null amount uses GONE, so the amount view takes no space in the row.
            visibility = if (amount != null) View.VISIBLE else View.GONE
        }
        holder.views.amount.text = amount
        holder.views.check.apply {
            // Qualified because inside apply a plain isSelected would resolve to the View's own
            // property. INVISIBLE keeps the mark's space, so the row layout does not shift when
            // the selection changes.
            visibility = if(this@TransactionImageListModel.isSelected) View.VISIBLE else View.INVISIBLE
        }
    }
}
