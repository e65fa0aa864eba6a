/*
 * Draws a chat row for an authenticated form sent by an agent, taking everything from one
 * AuthenticatedFormViewState. The isSubmitted flag decides most of the row: its status text, which
 * icon shows, whether taps reach clickListener with the form element id, and the content opacity.
 * Binding loads the author avatar through the holder's requestManager, and unbinding clears that
 * image from the photo view.
 */
package com.welnemex.conversations.conversation.list

import androidx.core.view.isVisible
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormElementId
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerModel
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.example.conversations.R
import com.example.conversations.databinding.ItemAuthenticatedFormBinding

internal data class AuthenticatedFormRecyclerModel(
    private val viewState: ConversationDetailsItemViewState.AuthenticatedFormViewState,
    private val agentPhotoClickListener: () -> Unit,
    private val clickListener: (AuthenticatedFormElementId) -> Unit
) : ConversationBinders,
    CustomViewBindingRecyclerModel<ItemAuthenticatedFormBinding, AuthenticatedFormHolder>(
        ItemAuthenticatedFormBinding::inflate
    ) {
        override fun createNewHolder(): AuthenticatedFormHolder = AuthenticatedFormHolder()

        override fun bind(holder: AuthenticatedFormHolder) = with(holder.views) {
            holder.requestManager.bindAvatar(
                photo,
                viewState.author,
                viewState.lastInGroup,
                agentPhotoClickListener
            )

            elementContent.setOnClickListener {
                // The flag is checked again at tap time, so a submitted form never reaches
                // clickListener even if the view still receives a click.
                if (!viewState.isSubmitted) clickListener(viewState.formElementId)
            }
            // This must follow setOnClickListener, because on Android registering a listener makes
            // the view clickable again.
            elementContent.isClickable = !viewState.isSubmitted

            formName.text = viewState.formName
            status.setText(if (viewState.isSubmitted) R.string.submitted else R.string.not_started)
            formSubmissionIcon.isVisible = viewState.isSubmitted
            open.isVisible = !viewState.isSubmitted
            // Submitted forms are dimmed to 0.5 alpha, and open forms are shown at full opacity.
            elementContent.alpha = if (viewState.isSubmitted) 0.5f else 1.0f

            root.bindVerticalPadding(viewState.firstInGroup, viewState.lastInGroup)
            microCopy.bindIncomingSentAt(viewState.author, viewState.timestamp, viewState.lastInGroup)
        }

    override fun unbind(holder: AuthenticatedFormHolder) {
        super.unbind(holder)
        // This clears the avatar image set in bind, so a reused holder does not keep showing the
        // previous author's photo.
        holder.requestManager.clear(holder.views.photo)
    }
}
