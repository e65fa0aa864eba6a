package com.welnemex.android.ensenta.api

import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * Initializes a new Retrofit instance pointing to the specified [baseUrl]
 */
internal fun retrofit(
    baseUrl: String,
    okHttpClient: OkHttpClient = OkHttpClient()
): Retrofit = Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(okHttpClient)
    .build()
