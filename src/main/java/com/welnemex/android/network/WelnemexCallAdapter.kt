/*
 * Lets Retrofit interface methods return Deferred<WelnemexResponse> or Single<WelnemexResponse>.
 * The factory's get accepts only those return types and picks a delegate that turns a Call into a
 * Deferred or Single of the raw Response. It then wraps that delegate in WelnemexCallAdapter,
 * which maps each emitted Response into a RetrofitWelnemexResponse built with the Retrofit
 * instance and the factory's Json. Deferred results are wrapped in a lazy coroutine on the
 * factory's coroutine context.
 */
package com.welnemex.android.network

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * callAdapter is the delegate chosen by the factory. Being a CoroutineScope over coroutineContext
 * is what lets the async in adapt run there.
 */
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
        // The delegate's result type decides the wrapping, and the factory only ever passes its
        // Deferred or Single delegate.
        return when (val response = callAdapter.adapt(call)) {
            is Deferred<*> ->
                // Lazily wraps the awaited retrofit response
                async(start = CoroutineStart.LAZY) {
                    // With LAZY start this block waits for await or start, but the call itself was
                    // already enqueued by DeferredResponseCallAdapter, so only the wrapping is
                    // deferred.
                    RetrofitWelnemexResponse(
                        response.await() as Response<ResponseBody>,
                        retrofit,
                        json
                    )
                }

            is Observable<*> -> response.map { RetrofitWelnemexResponse(it as Response<ResponseBody>, retrofit, json) }
            is Flowable<*> -> response.map { RetrofitWelnemexResponse(it as Response<ResponseBody>, retrofit, json) }
            is Single<*> -> response.map { RetrofitWelnemexResponse(it as Response<ResponseBody>, retrofit, json) }
            is Maybe<*> -> response.map { RetrofitWelnemexResponse(it as Response<ResponseBody>, retrofit, json) }
            else -> error("unable to adapt ${response::class.java}")
        }
    }
}

/**
 * Adapts Retrofit methods that return Deferred<WelnemexResponse> or Single<WelnemexResponse>: the
 * call's raw Response is wrapped in a [RetrofitWelnemexResponse] whose bodies [json] decodes.
 */
class WelnemexCallAdapterFactory private constructor(
    private val coroutineContext: CoroutineContext,
    private val json: Json
) : CallAdapter.Factory() {

    /**
     * Returning null lets Retrofit try its other registered factories for this method.
     */
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Reads the first type argument, so Single<WelnemexResponse> passes, while a raw Single or
        // a Deferred<String> is declined.
        if (returnType !is ParameterizedType || getParameterUpperBound(0, returnType) != WelnemexResponse::class.java) {
            return null
        }
        // Any other container, for example Observable<WelnemexResponse>, is declined here.
        val delegate: CallAdapter<ResponseBody, *> = when (getRawType(returnType)) {
            Deferred::class.java -> DeferredResponseCallAdapter
            Single::class.java -> SingleResponseCallAdapter
            else -> return null
        }
        return WelnemexCallAdapter(delegate, retrofit, coroutineContext, json)
    }

    /**
     * Starts the call at once; cancelling the Deferred cancels the call.
     */
    internal object DeferredResponseCallAdapter : CallAdapter<ResponseBody, Deferred<Response<ResponseBody>>> {
        override fun responseType(): Type = ResponseBody::class.java

        override fun adapt(call: Call<ResponseBody>): Deferred<Response<ResponseBody>> {
            val deferred = CompletableDeferred<Response<ResponseBody>>()
            // This runs on every completion; the isCancelled check cancels the HTTP call only when
            // the Deferred itself was cancelled.
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            call.enqueue(object : Callback<ResponseBody> {
                // Retrofit calls onResponse for any HTTP status, so error codes complete normally
                // and are judged later through code.
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    deferred.complete(response)
                }

                // Transport failures such as IO errors surface as the exception thrown by await.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }
            })
            return deferred
        }
    }

    /**
     * Runs the call on each subscription, on the subscribing thread.
     */
    internal object SingleResponseCallAdapter : CallAdapter<ResponseBody, Single<Response<ResponseBody>>> {
        override fun responseType(): Type = ResponseBody::class.java

        /**
         * clone() gives a fresh Call each time, since a Retrofit Call can be executed only once,
         * so resubscribing sends a new request.
         */
        override fun adapt(call: Call<ResponseBody>): Single<Response<ResponseBody>> =
            Single.fromCallable { call.clone().execute() }
    }

    companion object {
        /**
         * The constructor is private, so this is how callers build the factory with the context
         * and Json used for every adapted call.
         */
        fun create(coroutineContext: CoroutineContext, json: Json): WelnemexCallAdapterFactory =
            WelnemexCallAdapterFactory(coroutineContext, json)
    }
}
