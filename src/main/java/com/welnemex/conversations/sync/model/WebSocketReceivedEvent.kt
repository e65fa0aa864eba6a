/*
 * Decodes an incoming frame with a custom Gson deserializer. It takes the single entry under
 * event, picks the Network class from the entry's key and lets the context decode the payload.
 * Nouns are the exception: they are read field by field, because their wire names and their nested
 * text and amount objects differ from NetworkNoun. An absent, empty or multi-entry event object,
 * or an unknown key, yields an event of null.
 */
package com.welnemex.conversations.sync.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.JsonAdapter
import com.welnemex.conversations.attachment.network.NetworkAttachment
import com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedForm
import com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedFormSubmission
import com.welnemex.conversations.author.network.NetworkUserJoined
import com.welnemex.conversations.autoReply.network.NetworkAutoReply
import com.welnemex.conversations.choosenoun.network.NetworkChooseNoun
import com.welnemex.conversations.conversation.network.NetworkReadMarker
import com.welnemex.conversations.deletion.network.NetworkDeletedElement
import com.welnemex.conversations.message.network.NetworkMessage
import com.welnemex.conversations.noun.network.NetworkNoun
import com.welnemex.conversations.noun.network.NetworkNounAmount
import com.welnemex.conversations.noun.network.NetworkNounAmount_networkTransactionAmount
import com.welnemex.conversations.noun.network.NetworkNounAmount_string
import com.welnemex.conversations.noun.network.NetworkNounAmount_unit
import com.welnemex.conversations.noun.network.NetworkTransactionAmount
import java.lang.reflect.Type

/**
 * An incoming websocket frame, `{"event": {"<API type name>": {...}}}`. [event] holds the payload
 * decoded to its Network class, or null for a type this app does not know.
 */
@JsonAdapter(WebSocketReceivedEvent.Deserializer::class)
data class WebSocketReceivedEvent(
    val event: Any?,
) {
    /**
     * Registered through the JsonAdapter annotation, so Gson uses it whenever it decodes a
     * WebSocketReceivedEvent.
     */
    internal class Deserializer : JsonDeserializer<WebSocketReceivedEvent> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): WebSocketReceivedEvent {
            // singleOrNull gives null for zero or several entries, and getAsJsonObject gives null
            // when event is missing, so {"event": {}} decodes to an event of null.
            val entry = json.asJsonObject.getAsJsonObject("event")?.entrySet()?.singleOrNull()
                ?: return WebSocketReceivedEvent(null)
            // The payload must be a JSON object; asJsonObject throws otherwise, and that error
            // leaves this method.
            val payload = entry.value.asJsonObject
            // The key is the API's full type name, and each known name maps to one Network class,
            // e.g. a key ending in api.Message gives a NetworkMessage.
            val event: Any? = when (entry.key) {
                "com.welnemex.conversations.api.Message" -> context.deserialize<NetworkMessage>(payload, NetworkMessage::class.java)
                "com.welnemex.conversations.api.Attachment" -> context.deserialize<NetworkAttachment>(payload, NetworkAttachment::class.java)
                "com.welnemex.conversations.api.UserJoined" -> context.deserialize<NetworkUserJoined>(payload, NetworkUserJoined::class.java)
                "com.welnemex.conversations.api.KeysTyped" -> context.deserialize<NetworkKeysTyped>(payload, NetworkKeysTyped::class.java)
                "com.welnemex.conversations.api.ReadMarker" -> context.deserialize<NetworkReadMarker>(payload, NetworkReadMarker::class.java)
                "com.welnemex.conversations.api.ChooseNoun" -> context.deserialize<NetworkChooseNoun>(payload, NetworkChooseNoun::class.java)
                "com.welnemex.conversations.api.DeletedElement" -> context.deserialize<NetworkDeletedElement>(payload, NetworkDeletedElement::class.java)
                "com.welnemex.conversations.api.AuthenticatedForm" -> context.deserialize<NetworkAuthenticatedForm>(payload, NetworkAuthenticatedForm::class.java)
                "com.welnemex.conversations.api.AuthenticatedFormSubmission" -> context.deserialize<NetworkAuthenticatedFormSubmission>(payload, NetworkAuthenticatedFormSubmission::class.java)
                "com.welnemex.conversations.api.AutoReply" -> context.deserialize<NetworkAutoReply>(payload, NetworkAutoReply::class.java)
                "com.welnemex.conversations.api.Noun" -> payload.toNetworkNoun(context)
                else -> null
            }
            // An unknown key reaches this point as null instead of failing the whole frame.
            return WebSocketReceivedEvent(event)
        }

        /**
         * Same wire names as NounSerializer: entityType, entityId, and single-entry amount objects.
         */
        private fun JsonObject.toNetworkNoun(context: JsonDeserializationContext): NetworkNoun =
            NetworkNoun(
                conversationId = get("conversationId").asString,
                elementId = get("elementId").asString,
                userId = context.deserialize(get("userId"), com.welnemex.conversations.author.network.NetworkUserId::class.java),
                userDetails = context.deserialize(get("userDetails"), com.welnemex.conversations.author.network.NetworkUserDetails::class.java),
                timestamp = get("timestamp").asLong,
                source = get("source").asString,
                type = get("entityType").asString,
                referenceId = get("entityId").asString,
                title = get("title").asString,
                details = wrappedString("details"),
                amount = amount(context),
                description = wrappedString("description"),
            )

        /**
         * Reads a text sent as {"value": "..."}: {"details": {"value": "Rent"}} gives "Rent",
         * while a missing field, a plain string or an object without value gives null.
         */
        private fun JsonObject.wrappedString(name: String): String? =
            get(name)?.takeIf { it.isJsonObject }?.asJsonObject?.get("value")?.asString

        /**
         * Picks one of the three amount cases from the amount object's only key, falling back to
         * Unit for anything it does not recognise.
         */
        private fun JsonObject.amount(context: JsonDeserializationContext): NetworkNounAmount {
            // A missing or non-object amount, or one with zero or several entries, becomes the
            // Unit case.
            val entry = get("amount")?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()?.singleOrNull()
                ?: return NetworkNounAmount_unit(Unit)
            // E.g. {"value": "12 items"} gives the String case, a key ending in
            // api.TransactionAmount gives a decoded NetworkTransactionAmount, and any other key
            // gives Unit.
            return when (entry.key) {
                "value" -> NetworkNounAmount_string(entry.value.asString)
                "com.welnemex.conversations.api.TransactionAmount" ->
                    NetworkNounAmount_networkTransactionAmount(context.deserialize(entry.value, NetworkTransactionAmount::class.java))
                else -> NetworkNounAmount_unit(Unit)
            }
        }
    }
}
