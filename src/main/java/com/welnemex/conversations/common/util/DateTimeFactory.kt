package com.welnemex.conversations.common.util

/**
 * Callers depend on this interface rather than a system clock, so any implementation can supply
 * the value.
 */
interface DateTimeFactory {
    fun elapsedRealtime(): Long
}
