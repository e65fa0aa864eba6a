package com.welnemex.android.network

/**
 * The Gson converters that an API's bodies need; each API's companion lists its own.
 */
interface NetworkConversionProvider {
    val serializers: List<JsonNodeSerializer<*>>
    val deserializers: List<JsonNodeDeserializer<*>>
}
