package com.welnemex.android.alertconfig.repository

import arrow.core.Either
import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreResponse
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The last fetched value of each key, kept in memory, answered as store responses. Every stream of
 * a key watches its value, so a later fetch (after an update) reaches the screens already showing
 * it. (store4's own StoreBuilder needs a kotlin.time API that Kotlin 2 no longer has.)
 */
class KeptValues<K : Any, V : Any>(
    private val fetch: suspend (K) -> Either<Throwable, V>,
) {
    private val values = ConcurrentHashMap<K, MutableStateFlow<V?>>()

    private fun valueOf(key: K) = values.getOrPut(key) { MutableStateFlow(null) }

    /**
     * Loading, then the fetched value or the fetch's error, then every later value of the key.
     */
    fun stream(key: K): Flow<StoreResponse<V>> = flow {
        emit(StoreResponse.Loading(ResponseOrigin.Fetcher))
        fresh(key).fold({ emit(StoreResponse.Error.Exception(it, ResponseOrigin.Fetcher)) }, {})
        emitAll(valueOf(key).filterNotNull().map { StoreResponse.Data(it, ResponseOrigin.SourceOfTruth) })
    }

    /** The kept value, fetched first when there is none. */
    suspend fun get(key: K): Either<Throwable, V> = valueOf(key).value?.let { Either.Right(it) } ?: fresh(key)

    /** Fetches the key again and keeps what arrives. */
    suspend fun fresh(key: K): Either<Throwable, V> = fetch(key).map { value -> value.also { valueOf(key).value = it } }
}
