/*
 * Fills one conversation list row for a noun sent by the client. NounBinder writes the noun's
 * title, amount, details and description, while the label text and icon come from the injected
 * NounConfiguration. The first and last flags for the row's group set its vertical padding and
 * decide whether the timestamp line appears. A PENDING status shows the status view, and a tap on
 * the content passes the noun's ids, type and source to the callback.
 */
package com.welnemex.conversations.conversation.list

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.welnemex.conversations.di.NounConfiguration
import com.welnemex.conversations.noun.model.NounStatus
import com.example.conversations.databinding.ItemClientNounBinding

internal data class ClientNounRecyclerModel(
    private val nounViewState: ConversationDetailsItemViewState.NounViewState,
    private val openNounDetailsClickListener: (
        nounId: String,
        referenceId: String,
        type: String,
        source: String
    ) -> Unit,
    private val nounConfiguration: NounConfiguration
) : ViewBindingRecyclerModel<ItemClientNounBinding>(ItemClientNounBinding::inflate),
    ConversationBinders {

    override fun bind(holder: ViewBindingRecyclerHolder<ItemClientNounBinding>) {
        with(holder.views) {
            NounBinder.bindNoun(nounViewState.nounInfo, title, amount, details, description)
            // Quantity 1 selects the singular form of the label plural resource.
            nounLabel.text = holder.context.resources.getQuantityText(nounConfiguration.label, 1)
            nounIcon.setImageResource(nounConfiguration.selectedStateIcon)

            root.apply {
                val last = nounViewState.lastInGroup
                val first = nounViewState.firstInGroup
                // The position of the row within its group sets the padding at its top and bottom.
                bindVerticalPadding(first, last)
            }

            // Each bind sets a new listener, so a recycled view always reports the values of the
            // model that was bound to it last.
            nounContent.setOnClickListener {
                openNounDetailsClickListener(
                    nounViewState.nounId.id,
                    nounViewState.nounInfo.referenceId,
                    nounViewState.nounInfo.type,
                    nounViewState.nounInfo.source
                )
            }
            // Keeps its space in the layout while hidden
            status.isInvisible = nounViewState.status != NounStatus.PENDING
            // The timestamp line appears only on a SENT noun that ends its group. For example, a
            // SENT noun in the middle of a group or a PENDING noun at the end hides it, and takes
            // no space for it.
            microCopy.isGone = !(nounViewState.status == NounStatus.SENT && nounViewState.lastInGroup)
            microCopy.setTimestamp(nounViewState.timestamp.toEpochMilli())
        }
    }
}
