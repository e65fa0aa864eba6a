/*
 * Exposes elapsed realtime through a one-method interface; the factory function of the same name
 * forwards each call to the provider.
 */
package com.welnemex.conversations.common.util

import com.welnemex.android.utils.DateUtil

interface DateTimeFactory {
    fun elapsedRealtime(): Long
}

/**
 * Reads the time from the app's [timeProvider].
 */
fun DateTimeFactory(timeProvider: DateUtil.CurrentTimeProvider): DateTimeFactory = object : DateTimeFactory {
    override fun elapsedRealtime(): Long = timeProvider.elapsedRealtime()
}
