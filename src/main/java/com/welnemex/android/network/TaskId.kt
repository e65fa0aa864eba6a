package com.welnemex.android.network

/**
 * The id of a server task whose events are polled until it ends.
 */
data class TaskId(val id: String)
