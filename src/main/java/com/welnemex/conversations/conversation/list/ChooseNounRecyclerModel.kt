/*
 * Binds one "choose noun" chat item into its view binding: the button's text comes from the noun
 * texts provider for the state's type, its enabled flag and theme text colour follow isEnabled,
 * and a click reports that type. The micro copy and avatar are shown according to whether the item
 * is last in its group, and unbind releases the avatar from the holder's request manager.
 */
package com.welnemex.conversations.conversation.list

import androidx.core.view.isVisible
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerModel
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.welnemex.conversations.di.NounTextsProvider
import com.example.conversations.R
import com.example.conversations.databinding.ItemChooseNounBinding

/**
 * As a data class, equality compares every constructor value, including both listener lambdas and
 * the provider.
 */
data class ChooseNounRecyclerModel(
    private val isEnabled: Boolean,
    private val chooseNounViewState: ConversationDetailsItemViewState.ChooseNounViewState,
    private val chooseNounClickListener: (String) -> Unit,
    private val agentPhotoClickListener: () -> Unit,
    private val nounTextsProvider: NounTextsProvider,
) : CustomViewBindingRecyclerModel<ItemChooseNounBinding, ChooseNounHolder>(ItemChooseNounBinding::inflate), ConversationBinders {

    override fun createNewHolder(): ChooseNounHolder = ChooseNounHolder()

    override fun bind(holder: ChooseNounHolder) {
        with(holder.views) {
            root.bindVerticalPadding(chooseNounViewState.firstInGroup, chooseNounViewState.lastInGroup)
            chooseNoun.text = nounTextsProvider.getAddNounTextForType(holder.context, chooseNounViewState.type)
            // The lambda captures this model's view state, so a click reports the type that was
            // bound.
            chooseNoun.setOnClickListener { chooseNounClickListener(chooseNounViewState.type) }
            chooseNoun.isEnabled = isEnabled
            chooseNoun.setTextColor(
                holder.context.getColorIntFromAttr(
                    if (isEnabled) R.attr.link_button_text_color else R.attr.link_button_text_disabled_color
                )
            )
            // Only the last item of a group shows the sent-at micro copy; bindIncomingSentAt also
            // receives that flag.
            microCopy.isVisible = chooseNounViewState.lastInGroup
            microCopy.bindIncomingSentAt(
                chooseNounViewState.author,
                chooseNounViewState.timestamp,
                chooseNounViewState.lastInGroup
            )
            holder.requestManager.bindAvatar(
                avatar,
                chooseNounViewState.author,
                chooseNounViewState.lastInGroup,
                agentPhotoClickListener
            )
        }
    }

    override fun unbind(holder: ChooseNounHolder) {
        super.unbind(holder)
        // Runs after the base unbind, releasing the avatar view from the holder's request manager.
        holder.requestManager.clear(holder.views.avatar)
    }
}
