/*
 * Shows the message list beside a details pane and picks the details screen from the view model's
 * current selection. The first selection comes from whichever optional navigation argument is
 * present, checked in the order message, alert, conversation. After the view is created, the list
 * goes into its frame. Every later change of detailsItem is then mirrored into the details frame:
 * nothing, the start-a-conversation pane, or one of three details screens with the matching
 * arguments bundle. Back presses go to whichever details screen is shown.
 */
package com.welnemex.android.message.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import arrow.core.Either
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.message.R
import com.welnemex.android.message.model.MessageId
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.common.navigation.optionalParcelableArgs
import com.welnemex.android.common.navigation.toBundle
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.message.presentation.list.MessageListItemId
import com.welnemex.conversations.conversation.model.ConversationId

/**
 * The tablet message center: the list beside the details of the chosen row, or beside the
 * start-a-conversation pane.
 */
class MessageDualPaneFragment(factory: MessageDualPaneViewModelFactory) : Fragment(R.layout.fragment_message_dual_pane),
    StartAConversationFragment.Callbacks, NavigationOverride {

    private val messageArgs: MessageDestinations.MessageDetails.Args? by optionalParcelableArgs()
    private val alertArgs: MessageDestinations.AlertDetails.Args? by optionalParcelableArgs()
    private val conversationArgs: MessageDestinations.ConversationDetails.Args? by optionalParcelableArgs()

    /**
     * The factory is used only when no view model exists yet for this fragment, so the arguments
     * set only the starting selection; a kept view model keeps its own. With no argument the start
     * is null, and with several the message one wins.
     */
    val viewModel by viewModels<MessageDualPaneViewModel> {
        factory.create(
            messageArgs?.let { MessageListItemId.MessageId(MessageId(it.messageId)) }
                ?: alertArgs?.let { MessageListItemId.AlertId(AlertId(it.alertId)) }
                ?: conversationArgs?.let { MessageListItemId.ConversationId(ConversationId(it.conversationId)) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only on first creation; after recreation the fragment manager restores the list
        // itself, and replacing it again would rebuild it.
        if (savedInstanceState == null) {
            childFragmentManager.commit { replace(R.id.list_frame, MessageListFragment::class.java, null) }
        }
        // Each emission makes one transaction. Either.Right selects the start-a-conversation pane,
        // and Either.Left holds the chosen row's id, whose type picks the details screen.
        viewModel.detailsItem.observe(viewLifecycleOwner) { detailsItem ->
            childFragmentManager.commit {
                when (detailsItem) {
                    // A null selection removes the shown details screen rather than leaving the
                    // old one; with nothing shown the transaction is empty.
                    null -> childFragmentManager.findFragmentById(R.id.details_frame)?.let { remove(it) }
                    is Either.Right -> replace(R.id.details_frame, StartAConversationFragment::class.java, null)
                    is Either.Left -> when (val id = detailsItem.value) {
                        is MessageListItemId.MessageId -> replace(
                            R.id.details_frame, MessageDetailsFragment::class.java,
                            MessageDestinations.MessageDetails.Args(id.value.id).toBundle()
                        )
                        is MessageListItemId.AlertId -> replace(
                            R.id.details_frame, AlertDetailsFragment::class.java,
                            MessageDestinations.AlertDetails.Args(id.value.id).toBundle()
                        )
                        is MessageListItemId.ConversationId -> replace(
                            R.id.details_frame, WelnemexMobileConversationsFragment::class.java,
                            MessageDestinations.ConversationDetails.Args(id.value.id).toBundle()
                        )
                    }
                }
            }
        }
    }

    override fun onStartAConversationClicked() = viewModel.onStartAConversationClicked()

    /** Back goes to the details pane, where a conversation closes its camera; false lets the caller handle it. */
    override fun navigateBack(): Boolean =
        (childFragmentManager.findFragmentById(R.id.details_frame) as? NavigationOverride)?.navigateBack() ?: false
}
