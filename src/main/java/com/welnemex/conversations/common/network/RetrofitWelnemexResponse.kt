package com.welnemex.conversations.common.network

import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit

/**
 * A conversations API response; its bodies are read by the Retrofit instance's converters.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun RetrofitWelnemexResponse(response: Response<*>, retrofit: Retrofit): WelnemexResponse =
    com.welnemex.android.network.RetrofitWelnemexResponse(
        response as Response<ResponseBody>,
        retrofit,
        WelnemexJsonBuilder.sharedJson
    )
