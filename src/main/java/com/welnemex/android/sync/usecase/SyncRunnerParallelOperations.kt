package com.welnemex.android.sync.usecase

import kotlinx.coroutines.awaitAll

/**
 * Builds an operation that executes [parallelRunnables] concurrently, ignoring any that are null.
 *
 * @param parallelRunnables suspending operations to run concurrently
 * @return an operation producing the aggregated result; if all inputs were null this will always be success
 */
internal fun SyncRunner.parallelOperation(
    vararg parallelRunnables: (suspend () -> SyncResult)?
): suspend () -> SyncResult = {
    val syncResults = parallelRunnables
        .filterNotNull()
        .map { runnable -> singleOperation { runnable() } }
        .awaitAll()
    val failures = syncResults.joinFailures()
    if (syncResults.all { it == SyncResult.Success }) {
        // all() is true for an empty list, so zero non-null runnables yields Success.
        SyncResult.Success
    } else {
        // Reached only after awaitAll has waited for every runnable.
        SyncResult.Failed(failures)
    }
}
