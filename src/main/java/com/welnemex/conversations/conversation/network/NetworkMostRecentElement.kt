/*
 * Reads a JSON object whose single key names the element type and whose value is that element's
 * payload, then wraps the payload in the matching subclass. The class-level JsonAdapter makes Gson
 * use Deserializer wherever this type appears. The context deserializes each payload into the
 * network model from its feature package. Unknown type names, and objects with zero or several
 * keys, give null instead of an exception. The typealiases at the end give flat names to the
 * nested subclasses.
 */
package com.welnemex.conversations.conversation.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/**
 * The newest element of a conversation as the conversations list sends it: a single entry keyed by
 * the element's API type name.
 */
@JsonAdapter(NetworkMostRecentElement.Deserializer::class)
sealed class NetworkMostRecentElement {
    /**
     * Each of the eight subclasses only wraps one element's network model under value, so a when
     * over this sealed class must cover all eight.
     */
    data class NetworkMessage(val value: com.welnemex.conversations.message.network.NetworkMessage) : NetworkMostRecentElement()
    data class NetworkAttachment(val value: com.welnemex.conversations.attachment.network.NetworkAttachment) : NetworkMostRecentElement()
    data class NetworkChooseNoun(val value: com.welnemex.conversations.choosenoun.network.NetworkChooseNoun) : NetworkMostRecentElement()
    data class NetworkNoun(val value: com.welnemex.conversations.noun.network.NetworkNoun) : NetworkMostRecentElement()
    data class NetworkDeletedElement(val value: com.welnemex.conversations.deletion.network.NetworkDeletedElement) : NetworkMostRecentElement()
    data class NetworkAuthenticatedForm(val value: com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedForm) : NetworkMostRecentElement()
    data class NetworkAuthenticatedFormSubmission(val value: com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedFormSubmission) : NetworkMostRecentElement()
    data class NetworkAutoReply(val value: com.welnemex.conversations.autoReply.network.NetworkAutoReply) : NetworkMostRecentElement()

    /**
     * Declared with a nullable result, so unreadable input becomes null instead of failing the
     * whole response.
     */
    internal class Deserializer : JsonDeserializer<NetworkMostRecentElement?> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): NetworkMostRecentElement? {
            // asJsonObject throws if the element is not an object; an empty or multi-key object
            // returns null here. Example: one key com.welnemex.conversations.api.Noun with an
            // object value gives that name as type and the inner object as payload.
            val (type, payload) = json.asJsonObject.entrySet().singleOrNull()?.let { it.key to it.value } ?: return null
            // Keys are matched as exact full strings, so any other name, including a new API type,
            // falls to else and reads as null.
            return when (type) {
                "com.welnemex.conversations.api.Message" -> NetworkMessage(context.deserialize(payload, com.welnemex.conversations.message.network.NetworkMessage::class.java))
                "com.welnemex.conversations.api.Attachment" -> NetworkAttachment(context.deserialize(payload, com.welnemex.conversations.attachment.network.NetworkAttachment::class.java))
                "com.welnemex.conversations.api.ChooseNoun" -> NetworkChooseNoun(context.deserialize(payload, com.welnemex.conversations.choosenoun.network.NetworkChooseNoun::class.java))
                "com.welnemex.conversations.api.Noun" -> NetworkNoun(context.deserialize(payload, com.welnemex.conversations.noun.network.NetworkNoun::class.java))
                "com.welnemex.conversations.api.DeletedElement" -> NetworkDeletedElement(context.deserialize(payload, com.welnemex.conversations.deletion.network.NetworkDeletedElement::class.java))
                "com.welnemex.conversations.api.AuthenticatedForm" -> NetworkAuthenticatedForm(context.deserialize(payload, com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedForm::class.java))
                "com.welnemex.conversations.api.AuthenticatedFormSubmission" -> NetworkAuthenticatedFormSubmission(context.deserialize(payload, com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedFormSubmission::class.java))
                "com.welnemex.conversations.api.AutoReply" -> NetworkAutoReply(context.deserialize(payload, com.welnemex.conversations.autoReply.network.NetworkAutoReply::class.java))
                else -> null
            }
        }
    }
}

/**
 * Flat aliases for the nested subclasses, for code that names them without the outer class.
 */
typealias NetworkMostRecentElement_NetworkMessage = NetworkMostRecentElement.NetworkMessage

typealias NetworkMostRecentElement_NetworkAttachment = NetworkMostRecentElement.NetworkAttachment

typealias NetworkMostRecentElement_NetworkChooseNoun = NetworkMostRecentElement.NetworkChooseNoun

typealias NetworkMostRecentElement_NetworkNoun = NetworkMostRecentElement.NetworkNoun

typealias NetworkMostRecentElement_NetworkDeletedElement = NetworkMostRecentElement.NetworkDeletedElement

typealias NetworkMostRecentElement_NetworkAuthenticatedForm = NetworkMostRecentElement.NetworkAuthenticatedForm

typealias NetworkMostRecentElement_NetworkAuthenticatedFormSubmission = NetworkMostRecentElement.NetworkAuthenticatedFormSubmission

typealias NetworkMostRecentElement_NetworkAutoReply = NetworkMostRecentElement.NetworkAutoReply
