package com.welnemex.android.task

import com.welnemex.android.network.taskmanager.TaskManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Collects this flow in a background task of [taskManager], so the task's events keep being
 * handled when the returned flow's collector stops early; the collector gets them as they come.
 */
fun <T> Flow<T>.continueProcessingTaskAsynchronously(taskManager: TaskManager): Flow<T> = flow {
    val channel = Channel<T>(Channel.UNLIMITED)
    val upstream = this@continueProcessingTaskAsynchronously
    taskManager.launchRegisteredBackgroundTask {
        try {
            upstream.collect { channel.trySend(it) }
        } finally {
            channel.close()
        }
    } ?: channel.close()
    for (item in channel) {
        emit(item)
    }
}
