/*
 * Writes a NetworkNoun as JSON under the field names the deserializer reads, with type and
 * referenceId going out as entityType and entityId. Optional text is wrapped in StringWrapper, and
 * toJson turns the amount into a writable value.
 */
package com.welnemex.conversations.noun.network

import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.conversations.common.network.StringWrapper

class NounSerializer: JsonNodeSerializer<NetworkNoun>(NetworkNoun::class.java) {
    /**
     * userDetails is never written, so only the author's id leaves through this serializer.
     */
    override fun serialize(input: NetworkNoun, jsonGenerator: GripJsonGenerator) =
        jsonGenerator.run{
            writeStringField("conversationId", input.conversationId)
            writeStringField("elementId", input.elementId)
            writeObjectField("userId", input.userId)
            writeLongField("timestamp", input.timestamp)
            writeStringField("source", input.source)
            writeStringField("entityType", input.type)
            writeStringField("entityId", input.referenceId)
            writeStringField("title", input.title)
            writeObjectField("details", input.details?.let(::StringWrapper))
            writeObjectField("amount", input.amount.toJson())
            writeObjectField("description", input.description?.let(::StringWrapper))
        }

    /**
     * The transaction amount goes out as a one-entry map keyed by the same type name that
     * parseAmount matches, and the unit variant becomes null.
     */
    private fun NetworkNounAmount.toJson(): Any? =
        when(this){
            is NetworkNounAmount_String -> this.value.let(::StringWrapper)
            is NetworkNounAmount_Unit -> null
            is NetworkNounAmount_NetworkTransactionAmount -> mapOf("com.welnemex.conversations.api.TransactionAmount" to this.value)
        }
}
