package com.welnemex.android.payee

import com.welnemex.android.network.WelnemexResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PayeeApi {

    @GET("/users/{userId}/payees")
    fun getPayees(@Path("userId") userId: String): Deferred<WelnemexResponse>

    @POST("/users/{userId}/payees")
    fun createPayee(@Path("userId") userId: String, @Body payee: NetworkPayeeRequest): Deferred<WelnemexResponse>

    @PUT("/users/{userId}/payees/{payeeId}")
    fun updatePayee(
        @Path("userId") userId: String,
        @Path("payeeId") payeeId: String,
        @Body payee: NetworkPayeeRequest,
    ): Deferred<WelnemexResponse>

    /** Without deletePendingPayments a payee with scheduled payments is refused (PaymentsPending). */
    @DELETE("/users/{userId}/payees/{payeeId}")
    fun deletePayee(
        @Path("userId") userId: String,
        @Path("payeeId") payeeId: String,
        @Query("deletePendingPayments") deletePendingPayments: Boolean,
    ): Deferred<WelnemexResponse>
}
