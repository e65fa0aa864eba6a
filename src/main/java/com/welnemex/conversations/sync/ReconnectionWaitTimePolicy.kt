package com.welnemex.conversations.sync

/**
 * How long to wait, in milliseconds, before each next connection attempt.
 */
interface ReconnectionWaitTimePolicy {
    fun nextWaitTime(): Long
    fun reset()
}
