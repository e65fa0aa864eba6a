package com.welnemex.android.network

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * A Gson serializer for [inputClass] and its subclasses that writes each value field by field
 * through a [GripJsonGenerator].
 */
abstract class JsonNodeSerializer<T>(val inputClass: Class<T>) : JsonSerializer<T> {

    abstract fun serialize(input: T, jsonGenerator: GripJsonGenerator)

    override fun serialize(src: T, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        GripJsonGenerator(context).also { serialize(src, it) }.generateJsonElement()
}
