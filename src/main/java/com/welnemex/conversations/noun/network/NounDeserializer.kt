/*
 * Builds a NetworkNoun from a JSON node. Plain text and long fields are read directly, while the
 * user id, user details and wrapped strings are resolved through element lookups. The polymorphic
 * amount is handled on its own by parseAmount, which dispatches on the single key of the amount
 * object.
 */
package com.welnemex.conversations.noun.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.conversations.author.network.NetworkUserDetails
import com.welnemex.conversations.author.network.NetworkUserId
import com.welnemex.conversations.common.network.StringWrapper

class NounDeserializer: JsonNodeDeserializer<NetworkNoun>(NetworkNoun::class.java) {
    /**
     * The JSON names entityType and entityId land in type and referenceId. The userDetails,
     * details and description fields may be absent, and details and description are unwrapped from
     * StringWrapper to a plain String or null.
     */
    override fun deserialize(node: SafeJsonNode): NetworkNoun =
        NetworkNoun(
            conversationId = node.getText("conversationId"),
            elementId = node.getText("elementId"),
            userId = node.getElement("userId", NetworkUserId::class.java),
            userDetails = node.getNullableElement("userDetails", NetworkUserDetails::class.java),
            timestamp = node.getLong("timestamp"),
            source = node.getText("source"),
            type = node.getText("entityType"),
            referenceId = node.getText("entityId"),
            title = node.getText("title"),
            details = node.getNullableElement("details", StringWrapper::class.java)?.value,
            amount = parseAmount(node),
            description = node.getNullableElement("description", StringWrapper::class.java)?.value,
        )

    // The amount is a single-entry object keyed by the type name of its value.
    private fun parseAmount(node: SafeJsonNode): NetworkNounAmount {
        // A missing amount yields the unit variant, as an unrecognized key does, so a noun without
        // an amount still deserializes.
        val (type, element) = node.getNullable("amount")?.getSingleEntry() ?: return NetworkNounAmount_unit(Unit)
        when(type) {
            "string" -> {
                return NetworkNounAmount_string(element.getString())
            }
            "com.welnemex.conversations.api.TransactionAmount" -> {
                return NetworkNounAmount_networkTransactionAmount(
                    element.let{
                        // All three transaction fields are read as required, and the amount stays
                        // text here until the mapper parses it.
                        NetworkTransactionAmount(it.getText("amount"), it.getText("accountType"), it.getBoolean("pending"))
                    }
                )
            }
            // Unrecognized types fall back to unit.
            else -> return NetworkNounAmount_unit(Unit)
        }
    }
}
