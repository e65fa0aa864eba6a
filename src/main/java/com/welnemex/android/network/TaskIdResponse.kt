package com.welnemex.android.network

/**
 * The body of a request that started a server task.
 */
data class TaskIdResponse(val taskId: String)
