/*
 * Looks up database keys by domain value and back, throwing IllegalStateException when no entry
 * matches.
 */
package com.welnemex.android.utils

fun <K, V> Map<K,V>.toDatabase(value: V): K =
    entries.firstOrNull { it.value == value }?.key ?: error("Invalid mappings for $value, map: $this")

fun <K, V> Map<K,V>.toDomain(key: K): V =
    get(key) ?: error("Invalid mappings for $key, map: $this")
