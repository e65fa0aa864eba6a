package com.welnemex.zelle.core.common.network

import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.asExecutor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** The Zelle services' client: the app's OkHttpClient at the bank's base url. */
fun retrofit(
    baseUrl: String,
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
): Retrofit =
    Retrofit.Builder()
        .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
        .client(okHttpClient)
        .callbackExecutor(dispatcherProvider.io.asExecutor())
        .build()
