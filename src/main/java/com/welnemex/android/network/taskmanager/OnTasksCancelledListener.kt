/*
 * A single callback to be told that tasks were cancelled.
 */
package com.welnemex.android.network.taskmanager

interface OnTasksCancelledListener {
    fun onTasksCancelled()
}
