/*
 * Turns each stream or deferred result produced by a delegate CallAdapter into
 * RetrofitWelnemexResponse values that also carry the Retrofit instance.
 */
package com.welnemex.conversations.common.network

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext

/**
 * Wraps another adapter so each Rx type or Deferred emits a RetrofitWelnemexResponse instead of the
 * raw Response.
 */
internal class WelnemexCallAdapter<R : ResponseBody>(
	private val callAdapter: CallAdapter<R, *>,
	val retrofit: Retrofit,
	override val coroutineContext: CoroutineContext
) : CallAdapter<R, Any>, CoroutineScope {

	/**
	 * Always ResponseBody, so the body reaches callers undecoded.
	 */
	override fun responseType(): Type = ResponseBody::class.java

	override fun adapt(call: Call<R>): Any {
		val adapted = callAdapter.adapt(call)
		// Each emission is cast to Response<*>; any other element type throws ClassCastException
		// at emission time.
		return when (adapted) {
			is Observable<*> -> adapted.map {
				RetrofitWelnemexResponse(it as Response<*>, retrofit)
			}

			is Flowable<*> -> adapted.map {
				RetrofitWelnemexResponse(it as Response<*>, retrofit)
			}

			is Single<*> -> adapted.map {
				RetrofitWelnemexResponse(it as Response<*>, retrofit)
			}

			is Maybe<*> -> adapted.map {
				RetrofitWelnemexResponse(it as Response<*>, retrofit)
			}

			is Deferred<*> -> {
				// LAZY means the wrapping coroutine, running in this adapter's context, starts
				// only when awaited or started.
				async(start = CoroutineStart.LAZY) {
					RetrofitWelnemexResponse(adapted.await() as Response<*>, retrofit)
				}
			}

			else -> throw IllegalStateException("unable to adapt ${adapted::class.java}")
		}
	}
}
