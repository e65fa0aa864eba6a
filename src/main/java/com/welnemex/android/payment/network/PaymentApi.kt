package com.welnemex.android.payment.network

import com.welnemex.android.network.WelnemexResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentApi {

    /** 404 when bill pay doesn't know the user. */
    @GET("/users/{userId}/bill-pay/configuration")
    fun getBillPayConfiguration(@Path("userId") userId: String): Deferred<WelnemexResponse>

    @POST("/users/{userId}/bill-pay/enrollment")
    fun enrollInBillPay(@Path("userId") userId: String): Deferred<WelnemexResponse>

    @GET("/users/{userId}/payments/configuration")
    fun getPaymentsConfiguration(@Path("userId") userId: String): Deferred<WelnemexResponse>
}
