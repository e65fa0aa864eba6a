/*
 * A single callback to be told that tasks have completed.
 */
package com.welnemex.android.network.taskmanager

interface OnTasksCompletedListener {
    fun onTasksCompleted()
}
