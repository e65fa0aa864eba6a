/*
 * Shows a placeholder bubble for a deleted message or attachment on the client side. The text
 * names the element type and, when the deleter has a name, their first name. The timestamp
 * microcopy shows only on the last item of a group. The group's position also decides the vertical
 * padding and which end corners of the bubble are rounded.
 */
package com.welnemex.conversations.conversation.list

import android.view.View
import com.welnemex.conversations.common.RoundedCornerDrawable
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.welnemex.conversations.conversation.hasName
import com.example.conversations.R
import com.example.conversations.databinding.ItemConversationClientDeletedBubbleBinding
import java.util.Locale

data class ClientDeletionRecyclerModel(
    private val deletionViewState: ConversationDetailsItemViewState.DeletionViewState
) : ViewBindingRecyclerModel<ItemConversationClientDeletedBubbleBinding>(
    ItemConversationClientDeletedBubbleBinding::inflate
), ConversationBinders {
    override fun bind(holder: ViewBindingRecyclerHolder<ItemConversationClientDeletedBubbleBinding>) {
        with(holder.views) {
            val type =
                if (deletionViewState.wasMessage) R.string.message else R.string.attachment
            // The type label is lowercased because it is inserted into the middle of a sentence.
            val allLowerCaseType = holder.context.getString(type).lowercase(Locale.getDefault())
            // The format with a name takes two arguments, the type and the first name. The other
            // format takes only the type.
            this.text.text =
                if (deletionViewState.deleter.hasName()) holder.context.getString(
                    R.string.this_element_has_been_removed_by,
                    allLowerCaseType,
                    deletionViewState.deleter.firstName
                )
                else holder.context.getString(
                    R.string.this_element_has_been_removed,
                    allLowerCaseType
                )
            // GONE rather than INVISIBLE, so items in the middle of a group take up no space for
            // the hidden timestamp.
            microCopy.visibility =
                if (deletionViewState.lastInGroup) View.VISIBLE else View.GONE
            // The timestamp is set even while hidden, so a view that is reused and later shown
            // never keeps an old value.
            microCopy.setTimestamp(deletionViewState.timestamp.toEpochMilli())
            root.bindVerticalPadding(
                deletionViewState.firstInGroup,
                deletionViewState.lastInGroup
            )

            // Only the end corners depend on position. The first item gets a rounded top end, the
            // last a rounded bottom end, and a single item gets both.
            text.background = RoundedCornerDrawable(
                context = holder.context,
                backgroundColor = holder.context.getColorIntFromAttr(R.attr.primary_content_background_color),
                topEnd = deletionViewState.firstInGroup,
                bottomEnd = deletionViewState.lastInGroup,
            )
        }
    }
}
