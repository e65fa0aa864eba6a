/*
 * Hands Retrofit one converter per direction, both backed by the given Gson; create is the only
 * way to build it.
 */
package com.welnemex.android.network

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Converts request and response bodies as JSON with [gson], which holds the API's registered
 * serializers and deserializers.
 */
class WelnemexConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    /**
     * Never returns null, so this factory takes every response type it is asked about; use closes
     * the body even when Gson throws.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = Converter<ResponseBody, Any?> { body ->
        body.use { gson.fromJson(it.charStream(), type) }
    }

    /**
     * Serializes with the declared parameter type rather than the value's runtime class.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> = Converter<Any?, RequestBody> { value ->
        gson.toJson(value, type).toRequestBody(JSON)
    }

    companion object {
        /**
         * Request bodies are labelled as UTF-8 JSON.
         */
        private val JSON = "application/json; charset=UTF-8".toMediaType()

        fun create(gson: Gson): WelnemexConverterFactory = WelnemexConverterFactory(gson)
    }
}
