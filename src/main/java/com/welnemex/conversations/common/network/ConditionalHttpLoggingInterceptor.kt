/*
 * Chooses, per request, between two OkHttp logging interceptors that write to the same logger. One
 * logs at the configured level, the other at most at HEADERS. The level can change at any time and
 * is copied into the chosen interceptor on every call.
 */
package com.welnemex.conversations.common.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs calls like OkHttp's logging interceptor at [level], but only the headers of a request for
 * which [shouldLogBody] is false.
 */
class ConditionalHttpLoggingInterceptor(
    private val logger: Logger = Logger { HttpLoggingInterceptor.Logger.DEFAULT.log(it) },
    private val shouldLogBody: (Request) -> Boolean = { true }
) : Interceptor {

    fun interface Logger {
        fun log(message: String)
    }

    // The names must match HttpLoggingInterceptor.Level's, since okHttpLevel converts by name.
    // minOf relies on the declaration order NONE < BASIC < HEADERS < BODY.
    enum class Level { NONE, BASIC, HEADERS, BODY }

    var level: Level = Level.NONE

    private val bodyInterceptor = HttpLoggingInterceptor { logger.log(it) }
    private val headerInterceptor = HttpLoggingInterceptor { logger.log(it) }

    override fun intercept(chain: Interceptor.Chain): Response {
        val interceptor = if (shouldLogBody(chain.request())) {
            bodyInterceptor.apply { level = this@ConditionalHttpLoggingInterceptor.level.okHttpLevel() }
        } else {
            // Caps the level: BODY becomes HEADERS, while NONE, BASIC and HEADERS stay as set.
            headerInterceptor.apply { level = minOf(this@ConditionalHttpLoggingInterceptor.level, Level.HEADERS).okHttpLevel() }
        }
        return interceptor.intercept(chain)
    }

    private fun Level.okHttpLevel(): HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.valueOf(name)
}
