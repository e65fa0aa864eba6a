package com.welnemex.conversations.di

import com.welnemex.conversations.sync.ReconnectionWaitTimePolicy

/**
 * Asks [waitTimeForAttempt] for the wait before each attempt, passing the number of attempts made
 * since the last reset (0 for the first).
 */
class SimpleReconnectionWaitTimePolicy(
    private val waitTimeForAttempt: (attempt: Int) -> Long,
) : ReconnectionWaitTimePolicy {

    private var attempts = 0

    @Synchronized
    override fun nextWaitTime(): Long = waitTimeForAttempt(attempts++)

    @Synchronized
    override fun reset() {
        attempts = 0
    }
}
