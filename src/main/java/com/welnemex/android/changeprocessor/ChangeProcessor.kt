package com.welnemex.android.changeprocessor

import kotlinx.coroutines.flow.Flow

/**
 * Sends the changes the user made locally to the server.
 */
interface ChangeProcessor<T> {
    /**
     * The local changes that still have to be sent, emitted again whenever they change.
     */
    fun observeChanges(): Flow<List<T>>

    suspend fun processChanges(changes: List<T>)
}
