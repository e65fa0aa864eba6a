/*
 * Retrofit asks get about each API method. It claims only a parameterized return type whose first
 * type argument is WelnemexResponse and whose raw type is Deferred or Single. It picks the
 * matching raw-response adapter and wraps it in a WelnemexCallAdapter together with the Retrofit
 * instance and the coroutine context. Any other type gets null, so Retrofit tries its next
 * factory.
 */
package com.welnemex.conversations.common.network

import com.welnemex.android.network.WelnemexCallAdapterFactory.DeferredResponseCallAdapter
import com.welnemex.android.network.WelnemexCallAdapterFactory.SingleResponseCallAdapter
import io.reactivex.Single
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Adapts conversations API methods that return Deferred<WelnemexResponse> or
 * Single<WelnemexResponse> through [WelnemexCallAdapter], on the app's raw-response adapters.
 */
class WelnemexCallAdapterFactory private constructor(
    private val coroutineContext: CoroutineContext
) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Checks the type argument before the raw type: Single<String> is rejected here, while
        // Observable<WelnemexResponse> passes this check and is rejected by the when.
        if (returnType !is ParameterizedType || getParameterUpperBound(0, returnType) != WelnemexResponse::class.java) {
            return null
        }
        val delegate: CallAdapter<ResponseBody, *> = when (getRawType(returnType)) {
            Deferred::class.java -> DeferredResponseCallAdapter
            Single::class.java -> SingleResponseCallAdapter
            else -> return null
        }
        return WelnemexCallAdapter(delegate, retrofit, coroutineContext)
    }

    companion object {
        /**
         * The constructor is private, so instances come only from here.
         */
        fun create(coroutineContext: CoroutineContext): WelnemexCallAdapterFactory =
            WelnemexCallAdapterFactory(coroutineContext)
    }
}
