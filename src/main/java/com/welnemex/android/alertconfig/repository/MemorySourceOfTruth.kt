package com.welnemex.android.alertconfig.repository

import com.dropbox.android.external.store4.SourceOfTruth
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the last fetched value of each key in memory. Every stream of a key watches its value, so
 * a later fetch (after an update) reaches the screens that are already showing it.
 */
fun <K : Any, V : Any> memorySourceOfTruth(): SourceOfTruth<K, V, V> {
    val values = ConcurrentHashMap<K, MutableStateFlow<V?>>()
    fun valueOf(key: K) = values.getOrPut(key) { MutableStateFlow(null) }
    return SourceOfTruth.of(
        reader = { key: K -> valueOf(key) },
        writer = { key: K, value: V -> valueOf(key).value = value },
        delete = { key: K -> valueOf(key).value = null },
        deleteAll = { values.values.forEach { it.value = null } },
    )
}
