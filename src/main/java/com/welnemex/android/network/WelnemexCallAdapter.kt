package com.welnemex.android.network

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit

@Suppress("TooManyFunctions")
private class WelnemexCallAdapter<R : ResponseBody>(
    private val callAdapter: CallAdapter<R, *>,
    val retrofit: Retrofit,
    override val coroutineContext: CoroutineContext,
    val json: Json
) : CallAdapter<R, Any>, CoroutineScope {
    /**
     * Retrofit hands over the raw ResponseBody; decoding happens later in RetrofitWelnemexResponse
     * with the given Json.
     */
    override fun responseType(): Type = ResponseBody::class.java

    /**
     * Wraps each Response emitted by the delegate adapter in RetrofitWelnemexResponse for Deferred
     * and the RxJava types; any other type throws IllegalStateException.
     */
    override fun adapt(call: Call<R>): Any {
        return when (val response = callAdapter.adapt(call)) {
            is Deferred<*> ->
                // Lazily wraps the awaited retrofit response
                async(start = CoroutineStart.LAZY) {
                    // The LAZY start means this block runs only once the Deferred is awaited or
                    // started. The cast assumes the delegate yields retrofit Response values.
                    RetrofitWelnemexResponse(
                        response.await() as Response<*>,
                        retrofit,
                        json
                    )
                }

            is Observable<*> -> response.map { RetrofitWelnemexResponse(it as Response<*>, retrofit, json) }
            is Flowable<*> -> response.map { RetrofitWelnemexResponse(it as Response<*>, retrofit, json) }
            is Single<*> -> response.map { RetrofitWelnemexResponse(it as Response<*>, retrofit, json) }
            is Maybe<*> -> response.map { RetrofitWelnemexResponse(it as Response<*>, retrofit, json) }
            else -> error("unable to adapt ${response::class.java}")
        }
    }
}
