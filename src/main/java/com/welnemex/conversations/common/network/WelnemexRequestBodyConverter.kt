/*
 * Passes request conversion to the Gson converter and rejects a null result with a
 * NullPointerException.
 */
package com.welnemex.conversations.common.network

import okhttp3.RequestBody
import retrofit2.Converter

internal class WelnemexRequestBodyConverter<T>(private val gsonRequestConverter: Converter<T, RequestBody>) :
	Converter<T, RequestBody> {

	override fun convert(request: T): RequestBody {
		return gsonRequestConverter.convert(request)!!
	}
}
