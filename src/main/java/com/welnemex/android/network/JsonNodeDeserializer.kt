package com.welnemex.android.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * A Gson deserializer for [targetClass] that reads its element through a [SafeJsonNode].
 */
abstract class JsonNodeDeserializer<T>(type: Class<T>) : JsonDeserializer<T> {

    val targetClass: Class<T> = type

    abstract fun deserialize(node: SafeJsonNode): T

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T =
        deserialize(SafeJsonNode(json, context))
}
