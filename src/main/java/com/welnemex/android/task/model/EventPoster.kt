package com.welnemex.android.task.model

/** Hands the results of task events to whoever listens for them. */
interface EventPoster {
    suspend fun post(event: Any)
}
