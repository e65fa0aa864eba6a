package com.welnemex.android.payment.network

import com.welnemex.android.network.WelnemexResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentApi {

    /** 404 when bill pay doesn't know the user. */
    @GET("/users/{userId}/bill-pay/configuration")
    fun getBillPayConfiguration(@Path("userId") userId: String): Deferred<WelnemexResponse>

    @POST("/users/{userId}/bill-pay/enrollment")
    fun enrollInBillPay(@Path("userId") userId: String): Deferred<WelnemexResponse>

    @GET("/users/{userId}/payments/configuration")
    fun getPaymentsConfiguration(@Path("userId") userId: String): Deferred<WelnemexResponse>

    /** A matching etag lets the server answer 304 with no body; updatedSince (epoch millis) asks only for changes. */
    @GET("/users/{userId}/payments")
    fun getPayments(
        @Path("userId") userId: String,
        @Header("If-None-Match") etag: String,
        @Query("updatedSince") updatedSince: Long?,
    ): Deferred<WelnemexResponse>
}
