/*
 * Contract that pairs a source flow of items with a suspend handler for each item.
 */
package com.welnemex.conversations.sync.processor

import kotlinx.coroutines.flow.Flow

interface WebSocketItemProcessor<T> {
    fun fetchItems(): Flow<T>
    suspend fun processItem(item: T)
}
