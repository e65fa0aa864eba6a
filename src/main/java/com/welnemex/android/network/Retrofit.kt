/*
 * Builds Retrofit instances whose responses go through WelnemexConverterFactory, backed by Gson,
 * and WelnemexCallAdapterFactory, backed by kotlinx Json and a dispatcher. The production builder
 * takes the shared OkHttpClient and the IO dispatcher from DispatcherProvider.
 */
package com.welnemex.android.network

import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.utils.DispatcherProvider
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import retrofit2.Retrofit

fun retrofit(
    baseUrl: String,
    gson: Gson,
    json: Json,
    okHttpClient: OkHttpClient,
    dispatchers: DispatcherProvider
): Retrofit {
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(WelnemexConverterFactory.create(gson))
        .addCallAdapterFactory(
            WelnemexCallAdapterFactory.create(dispatchers.io, json)
        )
        .build()
}

/**
 * For tests it uses a default OkHttpClient, a fresh Gson and Dispatchers.Unconfined, so calls
 * start on the caller's thread without a real thread switch.
 */
fun testRetrofit(baseUrl: String): Retrofit =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient())
        .addConverterFactory(
            WelnemexConverterFactory.create(Gson())
        )
        .addCallAdapterFactory(
            WelnemexCallAdapterFactory.create(Dispatchers.Unconfined, WelnemexJsonBuilder.sharedJson)
        )
        .build()
