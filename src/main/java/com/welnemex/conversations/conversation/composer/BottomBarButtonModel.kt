package com.welnemex.conversations.conversation.composer

import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.example.conversations.databinding.ItemBottomBarButtonBinding

/**
 * One button of the composer's bottom bar. The bar's buttons share its width: [buttonIconSize] is
 * how many buttons there are.
 */
internal data class BottomBarButtonModel(
  private val buttonIconSize: Int,
  private val uncheckedIconResId: Int,
  private val uncheckedIconContentDescription: Int,
  private val uncheckedIconLabel: Int,
  private val buttonClickListener: () -> Unit,
) : ViewBindingRecyclerModel<ItemBottomBarButtonBinding>(ItemBottomBarButtonBinding::inflate) {
  override fun bind(holder: ViewBindingRecyclerHolder<ItemBottomBarButtonBinding>) {
    val views = holder.views
    views.root.minimumWidth = holder.context.resources.displayMetrics.widthPixels / buttonIconSize
    views.button.setImageResource(uncheckedIconResId)
    views.button.contentDescription = holder.context.getString(uncheckedIconContentDescription)
    // Quantity 1 selects the singular form of the plural label.
    views.label.text = holder.context.resources.getQuantityText(uncheckedIconLabel, 1)
    views.root.setOnClickListener { buttonClickListener() }
  }
}
