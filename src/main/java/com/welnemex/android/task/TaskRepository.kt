package com.welnemex.android.task

import com.welnemex.android.network.TaskId
import java.util.concurrent.ConcurrentHashMap

/**
 * The version each observed task has been read up to, so that a task observed again goes on from
 * there and no event of it is handled twice.
 */
class TaskRepository {
    private val versions = ConcurrentHashMap<TaskId, Int>()

    fun version(taskId: TaskId): Int = versions[taskId] ?: 0

    fun updateVersion(taskId: TaskId, version: Int) {
        versions[taskId] = version
    }

    fun taskEnded(taskId: TaskId) {
        versions.remove(taskId)
    }
}
