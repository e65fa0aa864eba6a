/*
 * Draws a noun card sent by an agent in the conversation list. NounBinder fills the title, amount,
 * details and description, while NounConfiguration supplies the label and icon. The rest of bind
 * adds padding, the details click, the sent-at micro copy and the avatar. Tapping the card passes
 * four strings from the view state to openNounDetailsClickListener. unbind clears the avatar's
 * Glide load after the base unbind.
 */
package com.welnemex.conversations.conversation.list

import androidx.core.view.isVisible
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerModel
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.welnemex.conversations.di.NounConfiguration
import com.welnemex.conversations.noun.model.NounStatus
import com.example.conversations.databinding.ItemAgentNounBinding

internal data class AgentNounRecyclerModel(
    private val nounViewState: ConversationDetailsItemViewState.NounViewState,
    private val agentPhotoClickListener: () -> Unit,
    private val openNounDetailsClickListener: (id: String, referenceId: String, type: String, source: String) -> Unit,
    private val nounConfiguration: NounConfiguration
) : CustomViewBindingRecyclerModel<ItemAgentNounBinding, AgentNounHolder>(ItemAgentNounBinding::inflate),
    ConversationBinders {

    override fun createNewHolder() = AgentNounHolder()

    override fun bind(holder: AgentNounHolder) {
        NounBinder.bindNoun(
            nounInfo = nounViewState.nounInfo,
            title = holder.views.title,
            amount = holder.views.amount,
            details = holder.views.details,
            description = holder.views.description
        )

        // A quantity of 1 selects the singular form of the configured plurals label.
        holder.views.nounLabel.text = holder.context.resources.getQuantityText(nounConfiguration.label, 1)
        holder.views.nounIcon.setImageResource(nounConfiguration.selectedStateIcon)

        holder.views.root.bindVerticalPadding(
            isFirst = nounViewState.firstInGroup,
            isLast = nounViewState.lastInGroup
        )

        // The lambda reads nounViewState when tapped and passes id, referenceId, type and source
        // in that order.
        holder.views.nounContent.setOnClickListener {
            openNounDetailsClickListener(
                nounViewState.nounId.id,
                nounViewState.nounInfo.referenceId,
                nounViewState.nounInfo.type,
                nounViewState.nounInfo.source
            )
        }

        // The micro copy shows only for a SENT noun that is last in its group. For example, a SENT
        // noun in the middle of a group stays hidden, as does a last noun with any other status.
        holder.views.microCopy.isVisible = nounViewState.status == NounStatus.SENT && nounViewState.lastInGroup
        holder.views.microCopy.bindIncomingSentAt(
            author = nounViewState.author,
            timestamp = nounViewState.timestamp,
            included = nounViewState.lastInGroup
        )

        holder.requestManager.bindAvatar(
            photoView = holder.views.photo,
            author = nounViewState.author,
            isLastInGroup = nounViewState.lastInGroup,
            clickListener = agentPhotoClickListener
        )
    }

    override fun unbind(holder: AgentNounHolder) {
        super<CustomViewBindingRecyclerModel>.unbind(holder)
        // Clearing the photo's request stops an earlier avatar load from landing on a reused view.
        holder.requestManager.clear(holder.views.photo)
    }
}
