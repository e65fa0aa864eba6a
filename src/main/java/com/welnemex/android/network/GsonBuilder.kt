/*
 * Builds a Gson builder that serializes nulls and complex map keys, with the given serializers and
 * deserializers registered.
 */
package com.welnemex.android.network

import com.google.gson.GsonBuilder

/**
 * Creates a Gson builder using the given [serializers] and [deserializers].
 */
fun gsonBuilder(
  serializers: List<JsonNodeSerializer<*>>,
  deserializers: List<JsonNodeDeserializer<*>>
): GsonBuilder = GsonBuilder().enableComplexMapKeySerialization().also { jb ->

  serializers.forEach { serializer ->
    jb.registerTypeHierarchyAdapter(serializer.inputClass, serializer as Any)
  }

  // registerTypeAdapter matches only the exact target class, while the serializers above also
  // apply to subclasses.
  deserializers.forEach { deserializer ->
    jb.registerTypeAdapter(deserializer.targetClass, deserializer)
  }

}.serializeNulls()
