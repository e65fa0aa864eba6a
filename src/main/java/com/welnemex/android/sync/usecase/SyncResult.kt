package com.welnemex.android.sync.usecase

import arrow.core.Either
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.utils.failureReason

/** How one sync step ended. */
sealed class SyncResult {
    object Success : SyncResult()

    data class Failed(val failureReason: String?) : SyncResult()
}

/** A response the step could not use, as a failed sync carrying the response's failure reason. */
fun WelnemexResponse.toFailedSync(): SyncResult = SyncResult.Failed(failureReason())

/**
 * Runs [process] on a parsed body and succeeds; a body that could not be parsed fails the sync with
 * the parse error's reason.
 */
suspend fun <T> Either<Throwable, T>.processAndSucceed(process: suspend (T) -> Unit): SyncResult =
    when (this) {
        is Either.Right -> {
            process(value)
            SyncResult.Success
        }
        is Either.Left -> SyncResult.Failed(value.failureReason())
    }

/** A server task that ended in error fails the sync. */
fun TaskResult.toSyncResult(): SyncResult = when (this) {
    is TaskResult.Success -> SyncResult.Success
    is TaskResult.Error -> SyncResult.Failed("Sync task $taskId failed")
}

/** Hands a parsed body to [process] for the result; a body that could not be parsed fails the sync. */
suspend fun <T> Either<Throwable, T>.process(process: suspend (T) -> SyncResult): SyncResult =
    when (this) {
        is Either.Right -> process(value)
        is Either.Left -> SyncResult.Failed(value.failureReason())
    }

/** Stores a parsed body through [process] and succeeds; a body that could not be parsed fails the sync. */
@JvmName("processAndSucceedWith")
suspend fun <T> process(failureOrValue: Either<Throwable, T>, process: suspend (T) -> Unit): SyncResult =
    failureOrValue.processAndSucceed(process)
