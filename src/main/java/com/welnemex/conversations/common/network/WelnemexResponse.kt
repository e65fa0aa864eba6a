/*
 * Lets callers read a typed body using only a type parameter.
 */
package com.welnemex.conversations.common.network

inline fun <reified T : Any> WelnemexResponse.body(): T? {
	return body(T::class.java)
}

typealias WelnemexResponse = com.welnemex.android.network.WelnemexResponse
