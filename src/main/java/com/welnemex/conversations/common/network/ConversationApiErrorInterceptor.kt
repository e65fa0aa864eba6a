/*
 * Watches every response for 401 and 403 status codes and reports them to
 * ConversationsApiErrorHandler on the UI scheduler. A 403 body is parsed for an errorCode that
 * picks the handler method. The response itself is always passed on unchanged.
 */
package com.welnemex.conversations.common.network

import arrow.core.nonFatalOrThrow
import com.welnemex.conversations.common.util.Logger
import com.google.gson.Gson
import io.reactivex.Scheduler
import okhttp3.Interceptor
import okhttp3.Response

class ConversationApiErrorInterceptor(
	private val conversationsApiErrorHandler: ConversationsApiErrorHandler,
	private val gson: Gson,
	private val logger: Logger,
	private val uiScheduler: Scheduler
) : Interceptor {

	data class ForbiddenApiResponse(val errorCode: Int)

	override fun intercept(chain: Interceptor.Chain): Response {
		val response = chain.proceed(chain.request())

		when (response.code) {
			401 -> {
				runOnUiThread(conversationsApiErrorHandler::onUserUnauthorized)
			}
			403 -> {
				val body = response.body
				// Stays null when the response has no body; Gson then returns null and no handler
				// runs.
				val bodyString = body?.clone()?.string()
				try {
					gson.fromJson(bodyString, ForbiddenApiResponse::class.java)
						?.let { forbiddenResposne ->
							when (forbiddenResposne.errorCode) {
								22 -> runOnUiThread(conversationsApiErrorHandler::onUserAccountLocked)
								25 -> runOnUiThread(conversationsApiErrorHandler::onUserPasswordExpired)
							}
						}

				} catch (e: Exception) {
					// Fatal throwables are rethrown; parse failures and other non-fatal errors are
					// only logged.
					logger.logError(e.nonFatalOrThrow())
				}
			}
		}
		return response
	}

	/**
	 * Moves the handler call off the OkHttp thread onto uiScheduler without waiting for it.
	 */
	private fun runOnUiThread(method: () -> Unit) {
		uiScheduler.scheduleDirect { method() }
	}
}
