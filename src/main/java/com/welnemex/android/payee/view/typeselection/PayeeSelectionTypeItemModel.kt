/*
 * Binds one payee type row, showing its icon, name and optional subtext, and reports a tap with
 * that row's payee type to the supplied listener.
 */
package com.welnemex.android.payee.view.typeselection

import android.view.View
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.payee.databinding.PayeeTypeSelectionRecylerModelBinding
import com.welnemex.android.payee.navigation.PayeeSelectionType
import com.welnemex.android.payee.presentation.RenderablePayeeCreationTypeListItem

internal data class PayeeSelectionTypeItemModel(
    val item: RenderablePayeeCreationTypeListItem,
    val clickListener: (PayeeSelectionType) -> Unit,
) : ViewBindingRecyclerModel<PayeeTypeSelectionRecylerModelBinding>(PayeeTypeSelectionRecylerModelBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<PayeeTypeSelectionRecylerModelBinding>) {
        super.bind(holder)

        val v = holder.views
        v.icon.setImageResource(item.icon)
        v.text.setText(item.name)
        // Visibility is set on every bind, so a recycled row that earlier showed subtext hides it
        // when this item has none.
        item.subText?.let { v.subtext.setText(it) }
        v.subtext.visibility =
            if (item.subText != null) View.VISIBLE else View.GONE
        // Replaced on each bind so the tap reports this item's type.
        v.root.setOnClickListener { clickListener(item.type) }
    }
}
