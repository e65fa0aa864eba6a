package com.welnemex.android.network

/**
 * The reified T supplies the Class token, so callers write node.asElement<Foo>().
 */
inline fun <reified T : Any> SafeJsonNode.asElement(): T = getAsElement(T::class.java)

inline fun <reified T : Any> SafeJsonNode.asNullableElement(): T? = getAsNullableElement(T::class.java)
