/*
 * Declares the suspend Retrofit calls of a check deposit flow: listing accounts, opening a batch,
 * adding, reading, replacing and deleting check items in it, submitting it, and paging through
 * past deposits. Every call returns the raw Response<ResponseBody>, so status checks and JSON
 * decoding are left to the caller, using the api package's serializable types. The companion
 * builds the header pair and the image URLs for requests made outside Retrofit, so those requests
 * share the paths and the header name used here.
 */
package com.welnemex.android.ensenta.api

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit calls of the Ensenta deposit service. Every call carries the user's zone in the
 * [TIME_ZONE_HEADER] header.
 */
interface EnsentaApi {

    @GET("ensenta/users/{userId}/accounts")
    suspend fun getAccounts(
        @Path("userId") userId: String,
        @Header(TIME_ZONE_HEADER) timeInUtc: String
    ): Response<ResponseBody>

    /**
     * Opens a batch; the item and submit calls below address it through their batchId path
     * segment.
     */
    @POST("ensenta/users/{userId}/batches")
    suspend fun postBatch(
        @Path("userId") userId: String,
        @Header(TIME_ZONE_HEADER) timeInUtc: String,
        @Body body: RequestBody
    ): Response<ResponseBody>

    @GET("ensenta/users/{userId}/batches/{batchId}")
    suspend fun getBatch(
        @Path("userId") userId: String,
        @Path("batchId") batchId: String,
        @Header(TIME_ZONE_HEADER) timeInUtc: String
    ): Response<ResponseBody>

    /**
     * Here the body comes before the header, unlike the other calls; Retrofit maps by annotation,
     * so only positional Kotlin arguments depend on this order.
     */
    @POST("ensenta/users/{userId}/batches/{batchId}/items")
    suspend fun postBatchItem(
        @Path("userId") userId: String,
        @Path("batchId") batchId: String,
        @Body body: RequestBody,
        @Header(TIME_ZONE_HEADER) timeInUtc: String
    ): Response<ResponseBody>

    /**
     * Items are addressed by an Int externalId path segment in this call and in the replace and
     * delete calls.
     */
    @GET("ensenta/users/{userId}/batches/{batchId}/items/{externalId}")
    suspend fun getBatchItem(
        @Path("userId") userId: String,
        @Path("batchId") batchId: String,
        @Path("externalId") externalId: Int,
        @Header(TIME_ZONE_HEADER) timeInUtc: String
    ): Response<ResponseBody>

    @PUT("ensenta/users/{userId}/batches/{batchId}/items/{externalId}")
    suspend fun putBatchItem(
        @Path("userId") userId: String,
        @Path("batchId") batchId: String,
        @Path("externalId") externalId: Int,
        @Header(TIME_ZONE_HEADER) timeInUtc: String,
        @Body body: RequestBody
    ): Response<ResponseBody>

    @DELETE("ensenta/users/{userId}/batches/{batchId}/items/{externalId}")
    suspend fun deleteBatchItem(
        @Path("userId") userId: String,
        @Path("batchId") batchId: String,
        @Path("externalId") externalId: Int,
        @Header(TIME_ZONE_HEADER) timeInUtc: String
    ): Response<ResponseBody>

    @POST("ensenta/users/{userId}/batches/{batchId}/submit")
    suspend fun submitBatch(
        @Path("userId") userId: String,
        @Path("batchId") batchId: String,
        @Header(TIME_ZONE_HEADER) timeInUtc: String,
        @Body body: RequestBody
    ): Response<ResponseBody>

    /**
     * page and perPage are appended as query parameters, so page 2 of 20 requests
     * transactions?page=2&perPage=20.
     */
    @GET("ensenta/users/{userId}/transactions")
    suspend fun getTransactions(
        @Path("userId") userId: String,
        @Header(TIME_ZONE_HEADER) timeInUtc: String,
        @Query("page") page: Int,
        @Query("perPage") perPage: Int
    ): Response<ResponseBody>

    companion object {
        // This name is shared by the annotated calls above and by timeZoneHeader, so renaming it
        // changes both.
        const val TIME_ZONE_HEADER = "X-Time-Zone"

        /** The header that image requests carry, built from [Clock.ensentaHeaderValue]. */
        fun timeZoneHeader(value: String): Pair<String, String> = TIME_ZONE_HEADER to value

        // Trailing slashes are trimmed from baseUrl so the join never doubles them: a base of
        // "x/api/" and a base of "x/api" both give
        // "x/api/ensenta/users/u/batches/b/items/1/front".
        fun batchItemFrontImageUrl(baseUrl: String, userId: String, batchId: String, itemNumber: Int) =
            "${baseUrl.trimEnd('/')}/ensenta/users/$userId/batches/$batchId/items/$itemNumber/front"

        // Builds the same path as the front image, but ending in /back.
        fun batchItemBackImageUrl(baseUrl: String, userId: String, batchId: String, itemNumber: Int) =
            "${baseUrl.trimEnd('/')}/ensenta/users/$userId/batches/$batchId/items/$itemNumber/back"

        // History images sit under transactions/{depositId} instead of batches, so they take the
        // id of a submitted deposit in place of a batch id.
        fun historyItemFrontImageUrl(baseUrl: String, userId: String, depositId: String, itemNumber: Int) =
            "${baseUrl.trimEnd('/')}/ensenta/users/$userId/transactions/$depositId/items/$itemNumber/front"

        fun historyItemBackImageUrl(baseUrl: String, userId: String, depositId: String, itemNumber: Int) =
            "${baseUrl.trimEnd('/')}/ensenta/users/$userId/transactions/$depositId/items/$itemNumber/back"
    }
}
