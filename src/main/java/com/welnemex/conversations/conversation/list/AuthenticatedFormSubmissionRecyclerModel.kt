/*
 * Renders one authenticated form submission in the conversation list: bind copies the view state's
 * form name, timestamp and group flags onto the inflated item views, and the group flags decide
 * both timestamp visibility and vertical padding.
 */
package com.welnemex.conversations.conversation.list

import android.view.View
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.AuthenticatedFormSubmissionViewState
import com.example.conversations.databinding.ItemAuthenticatedFormSubmissionBinding

data class AuthenticatedFormSubmissionRecyclerModel(
    private val viewState: AuthenticatedFormSubmissionViewState
) : ViewBindingRecyclerModel<ItemAuthenticatedFormSubmissionBinding>(ItemAuthenticatedFormSubmissionBinding::inflate),
    ConversationBinders {

    override fun bind(holder: ViewBindingRecyclerHolder<ItemAuthenticatedFormSubmissionBinding>) {
        with(holder.views) {
            formName.text = viewState.formName
            microCopy.setTimestamp(viewState.timestamp.toEpochMilli())
            // Only the last row of a group shows its timestamp; GONE rather than INVISIBLE lets
            // that row collapse.
            microCopy.visibility = if (viewState.lastInGroup) View.VISIBLE else View.GONE
            root.bindVerticalPadding(viewState.firstInGroup, viewState.lastInGroup)
        }
    }
}
