package com.welnemex.android.institution.presentation

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.institution.databinding.RowAddAccountOptionBinding

data class AddAccountOptionRecyclerModel(
    val item: RenderableAddAccountItem,
    val clickListener: (RenderableAddAccountItemType) -> Unit,
) : ViewBindingRecyclerModel<RowAddAccountOptionBinding>(RowAddAccountOptionBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowAddAccountOptionBinding>) {
        super.bind(holder)
        val context = holder.views.root.context
        holder.views.addAccountOptionTitle.text = item.title.provideString(context)
        holder.views.addAccountOptionDescription.text = item.description.provideString(context)
        holder.views.root.setOnClickListener { clickListener(item.type) }
    }
}
