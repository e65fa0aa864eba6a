/*
 * Serializes an AccountId for two JSON writers: the project's GripJsonGenerator and Gson.
 */
package com.welnemex.android.account.network

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer
import java.lang.reflect.Type

/** Writes an AccountId as its bare string, the form [AccountIdDeserializer] reads. */
class AccountIdSerializer : JsonNodeSerializer<AccountId>(AccountId::class.java) {
    /**
     * The GripJsonGenerator path writes the id as a string field named "id" on the current object.
     */
    override fun serialize(input: AccountId, jsonGenerator: GripJsonGenerator) =
        jsonGenerator.writeStringField("id", input.id)

    /**
     * The Gson path yields the id alone as a JSON string primitive.
     */
    override fun serialize(src: AccountId, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(src.id)
}
