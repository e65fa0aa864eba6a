/*
 * Adds an Authorization header to every outgoing request, using the stored JWT or, when none is
 * stored, Basic credentials built from the client constants. Any Authorization header on the
 * response is saved back to TokenStorage together with the time the request started.
 */
package com.welnemex.conversations.common.network

import com.welnemex.conversations.common.util.DateTimeFactory
import okhttp3.Interceptor
import okhttp3.Response
import okio.ByteString

class AuthenticationInterceptor(
	private val tokenStorage: TokenStorage,
	private val dateTimeFactory: DateTimeFactory
) : Interceptor {

	private companion object {
		@Deprecated("")
		const val CLIENT_ID = "<client-id>"
		@Deprecated("")
		const val CLIENT_SECRET = "<client-secret>"
	}

	override fun intercept(chain: Interceptor.Chain): Response {
		// Read before proceeding, so the saved token carries the moment the request went out, not
		// when the response came back.
		val requestTime = dateTimeFactory.elapsedRealtime()
		val request = chain.request()
		val updatedRequest = request.newBuilder()
			.addHeader("Authorization", getToken())
			.build()

		val response = chain.proceed(updatedRequest)

		val tokenHeader = response.header("Authorization")
		// Responses without an Authorization header leave the stored token unchanged.
		tokenHeader?.let {
			tokenStorage.setJwt(it, requestTime)
		}

		return response
	}

	/**
	 * A null from getJwt selects the Basic scheme.
	 */
	private fun getToken() =
		tokenStorage.getJwt() ?: "Basic ${getDefaultCredentials()}"


	/**
	 * Base64 of "id:secret", the form the HTTP Basic scheme expects.
	 */
	private fun getDefaultCredentials() =
		ByteString.of(*"$CLIENT_ID:$CLIENT_SECRET".toByteArray()).base64()
}
