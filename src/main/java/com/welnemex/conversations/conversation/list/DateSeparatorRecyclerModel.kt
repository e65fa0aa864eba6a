/*
 * Binds a day-separator row, showing the date header text formatted from the separator's
 * timestamp. Horizontal padding is always the medium spacing. Vertical padding is added only at
 * the edges of a group: top padding when the row is first in its group, bottom padding when it is
 * last.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.common.format.UiFormattingUtils
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.example.conversations.R
import com.example.conversations.databinding.ItemConversationDateSeparatorBinding

data class DateSeparatorRecyclerModel(private val separator: ConversationDetailsItemViewState.DaySeparator) :
    ViewBindingRecyclerModel<ItemConversationDateSeparatorBinding>(ItemConversationDateSeparatorBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<ItemConversationDateSeparatorBinding>) = with(holder.views) {
        text.text = UiFormattingUtils.dateHeaderText(separator.timestamp.toEpochMilli())
        // For example, with firstInGroup true and lastInGroup false, the padding is (spacing,
        // spacing, spacing, 0).
        val spacing = text.resources.getDimensionPixelSize(R.dimen.spacing_medium)
        text.setPadding(
            spacing,
            if (separator.firstInGroup) spacing else 0,
            spacing,
            if (separator.lastInGroup) spacing else 0,
        )
        Unit
    }
}
