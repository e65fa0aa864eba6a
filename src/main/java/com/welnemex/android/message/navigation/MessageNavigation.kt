package com.welnemex.android.message.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.conversations.navigation.WelnemexMobileConversationsDestinations.AskUsAboutThisNounDialog
import com.welnemex.android.conversations.noun.AskUsAboutThisNounDialogFragment
import com.welnemex.android.message.view.AlertDetailsFragment
import com.welnemex.android.message.view.MessageDetailsFragment
import com.welnemex.android.message.view.MessageDualPaneFragment
import com.welnemex.android.message.view.MessageListFragment
import com.welnemex.android.message.view.WelnemexMobileConversationsFragment
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.conversations.image.ImageDetailsFragment

/**
 * The message center in the app's graph: on a phone the list and a screen for each message,
 * alert and conversation; on a tablet the dual pane, which shows the list beside the item; on both, a conversation's
 * picture on a screen of its own. The "ask us about this" sheet of the account, transaction and payment details starts
 * or joins a conversation.
 */
fun NavGraphBuilder.messageNavigation(isTablet: Boolean) {
    dialog<AskUsAboutThisNounDialogFragment>(AskUsAboutThisNounDialog.id) {
        defaultAction(AskUsAboutThisNounDialog.toConversationDetails, MessageDestinations.ConversationDetails.id(isTablet))
    }
    action(AccountDestinations.AccountDetails.toAskUsAboutThisNoun) { destinationId = AskUsAboutThisNounDialog.id }
    action(TransactionDestinations.TransactionDetails.toAskUsAboutThisNoun) { destinationId = AskUsAboutThisNounDialog.id }
    action(PaymentDestinations.Payments.PaymentDetails.toAskUsAboutThisPayment) { destinationId = AskUsAboutThisNounDialog.id }
    fragment<ImageDetailsFragment>(MessageDestinations.ConversationImageDetails.id)
    if (isTablet) {
        fragment<MessageDualPaneFragment>(MessageDestinations.MessageDualPane.id)
        return
    }
    fragment<MessageListFragment>(MessageDestinations.MessageList.id(false)) {
        defaultAction(MessageDestinations.MessageList.toMessageDetails, MessageDestinations.MessageDetails.id(false))
        defaultAction(MessageDestinations.MessageList.toAlertDetails, MessageDestinations.AlertDetails.id(false))
        defaultAction(MessageDestinations.MessageList.toConversationDetails, MessageDestinations.ConversationDetails.id(false))
    }
    fragment<MessageDetailsFragment>(MessageDestinations.MessageDetails.id(false))
    fragment<AlertDetailsFragment>(MessageDestinations.AlertDetails.id(false))
    fragment<WelnemexMobileConversationsFragment>(MessageDestinations.ConversationDetails.id(false))
}
