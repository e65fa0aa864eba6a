/*
 * Sends each message, exception and report to every registered Logger. It also keeps a queue of
 * timestamped messages for each tag, which flushQueue later logs with indexes. The queue map and
 * each queue are guarded by their own monitors, while the logger list is replaced or appended to
 * without a lock.
 */
package com.welnemex.android.utils

import kotlin.jvm.JvmStatic

object Logs {
    @JvmStatic private var loggers = mutableListOf<Logger>()

    @JvmStatic fun addLogger(logger: Logger) {
        loggers.add(logger)
    }

    // spread operator supported in Java as long method is marked @JvmStatic, don't need @JvmOverloads
    @Suppress("unused")
    @JvmStatic fun setLoggers(vararg loggers: Logger) {
        this.loggers = loggers.toMutableList()
    }

    @JvmStatic private val queues = mutableMapOf<String, CircularStringArray>()

    @JvmStatic fun pushMessageOnQueue(queueTag: String, message: String) {
        // The queue is created on the first push for a tag and written back to the map; holding
        // the outer lock stops two first pushes from creating separate queues.
        synchronized(queues) { queues[queueTag].createIfNecessary().apply {
            synchronized(this) {
                add("${System.currentTimeMillis()}: $message")
            }
        }.let { queues[queueTag] = it } }
    }

    @JvmStatic fun flushQueue(queueTag: String) {
        // The map lock is held only for the lookup, so an unknown tag logs nothing. The queue
        // stays locked while it is copied and logged, which makes pushes to it wait.
        synchronized(queues) { queues[queueTag] }?.let { array ->
            synchronized(array) {
                array.toList().forEachIndexed { index, s ->
                    logMessage(queueTag, "$index - $s")
                }
            }
        }
    }

    @JvmStatic fun logMessage(message: String) {
        loggers.forEach {
            it.logMessage(LogTags.DEFAULT, message)
        }
    }

    @JvmStatic fun logMessage(tag: String, message: String) {
        loggers.forEach {
            it.logMessage(tag, message)
        }
    }

    @JvmStatic fun logException(throwable: Throwable) {
        loggers.forEach {
            it.logException(LogTags.DEFAULT, throwable)
        }
    }

    @JvmStatic fun logException(tag: String, throwable: Throwable) {
        loggers.forEach {
            it.logException(tag, throwable)
        }
    }

    @JvmStatic fun reportException(throwable: Throwable) {
        loggers.forEach {
            it.reportException(throwable)
        }
    }
}
