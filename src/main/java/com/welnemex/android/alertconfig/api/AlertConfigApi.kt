/*
 * Declares the alert configuration endpoints for reading and writing, either for one account or
 * for the user as a whole. Each call returns the raw Response, so the caller checks the status and
 * parses the body.
 */
package com.welnemex.android.alertconfig.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit calls of the alert configuration service. Bodies are raw JSON: this Retrofit has no
 * converter.
 */
interface AlertConfigApi {

    @GET("users/{userId}/accounts/{accountId}/alert-configurations")
    suspend fun getAccountAlerts(
        @Path("userId") userId: String,
        @Path("accountId") accountId: String,
    ): Response<ResponseBody>

    /**
     * Writes the configuration of one alert type on the account. The caller builds the JSON
     * RequestBody.
     */
    @PUT("users/{userId}/accounts/{accountId}/alert-configurations/{alertTypeId}")
    suspend fun putAccountAlert(
        @Path("userId") userId: String,
        @Path("accountId") accountId: String,
        @Path("alertTypeId") alertTypeId: String,
        @Body body: RequestBody,
    ): Response<ResponseBody>

    @GET("users/{userId}/alert-configurations")
    suspend fun getUserAlerts(@Path("userId") userId: String): Response<ResponseBody>

    /**
     * Same as putAccountAlert, but for user-level alerts that have no account.
     */
    @PUT("users/{userId}/alert-configurations/{alertTypeId}")
    suspend fun putUserAlert(
        @Path("userId") userId: String,
        @Path("alertTypeId") alertTypeId: String,
        @Body body: RequestBody,
    ): Response<ResponseBody>
}
