/*
 * Turns a conversation-details JSON payload into ConsumerConversationDetails by reading the
 * conversation id, the starting user, an optional read marker and a history array. Each history
 * array item goes through parseHistoryNode, which picks a network class from the item's single
 * type key and parses the nested object as that class. An unrecognised type key yields null
 * instead of an error. The resulting Any? list is later narrowed by historyToDomain in
 * ConversationMappers.
 */
package com.welnemex.conversations.conversation.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.conversations.attachment.network.NetworkAttachment
import com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedForm
import com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedFormSubmission
import com.welnemex.conversations.author.network.NetworkUserId
import com.welnemex.conversations.author.network.NetworkUserJoined
import com.welnemex.conversations.author.network.NetworkUserLeft
import com.welnemex.conversations.autoReply.network.NetworkAutoReply
import com.welnemex.conversations.choosenoun.network.NetworkChooseNoun
import com.welnemex.conversations.conversation.model.ReadMarker
import com.welnemex.conversations.deletion.network.NetworkDeletedElement
import com.welnemex.conversations.message.network.NetworkMessage
import com.welnemex.conversations.noun.network.NetworkNoun

class ConsumerConversationDetailsDeserializer :
    JsonNodeDeserializer<ConsumerConversationDetails>(ConsumerConversationDetails::class.java) {
    /**
     * readMarker is read with getNullableElement so the payload may omit it, while the id, starter
     * and history use the non-nullable getters.
     */
    override fun deserialize(node: SafeJsonNode): ConsumerConversationDetails =
        ConsumerConversationDetails(
            conversationId = node.getText("conversationId"),
            startedBy = node.getElement("startedBy", NetworkUserId::class.java),
            history = node.getElementList("history") {
                // Each item of the history array is handed on its own to parseHistoryNode, so the
                // list keeps the array's order.
                parseHistoryNode(it)
            },
            readMarker = node.getNullableElement("readMarker", ReadMarker::class.java)
        )

    // Each history entry is a single-key object keyed by the element's type name
    internal fun parseHistoryNode(node: SafeJsonNode): Any? {
        // first is the type name used for dispatch and second is the nested object that holds the
        // element's own fields.
        val singleEntry = node.getSingleEntry()
        // Keys are matched as exact fully qualified names, so a new history type needs a branch
        // here and a matching branch in historyToDomain, or it is lost.
        return when (singleEntry.first) {
            "com.welnemex.conversations.api.UserJoined" -> {
                singleEntry.second.getAsElement(NetworkUserJoined::class.java)
            }
            "com.welnemex.conversations.api.AutoReply" -> {
                singleEntry.second.getAsElement(NetworkAutoReply::class.java)
            }
            "com.welnemex.conversations.api.Attachment" -> {
                singleEntry.second.getAsElement(NetworkAttachment::class.java)
            }
            "com.welnemex.conversations.api.Message" -> {
                singleEntry.second.getAsElement(NetworkMessage::class.java)
            }
            "com.welnemex.conversations.api.ChooseNoun" -> {
                singleEntry.second.getAsElement(NetworkChooseNoun::class.java)
            }
            "com.welnemex.conversations.api.Noun" -> {
                singleEntry.second.getAsElement(NetworkNoun::class.java)
            }
            "com.welnemex.conversations.api.DeletedElement" -> {
                singleEntry.second.getAsElement(NetworkDeletedElement::class.java)
            }
            "com.welnemex.conversations.api.UserLeft" -> {
                singleEntry.second.getAsElement(NetworkUserLeft::class.java)
            }
            "com.welnemex.conversations.api.AuthenticatedForm" -> {
                singleEntry.second.getAsElement(NetworkAuthenticatedForm::class.java)
            }
            "com.welnemex.conversations.api.AuthenticatedFormSubmission" -> {
                singleEntry.second.getAsElement(NetworkAuthenticatedFormSubmission::class.java)
            }
            else -> {
                // Returning null here rather than throwing means one unknown history type does not
                // fail parsing of the whole conversation.
                null
            }
        }
    }
}
