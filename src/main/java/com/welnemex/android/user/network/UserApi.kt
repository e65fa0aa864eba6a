/*
 * Declares the Retrofit endpoints for the user resource, its encrypted id, its mobile preferences
 * and activity reporting. Most calls return a coroutine Deferred of WelnemexResponse for callers
 * to await. The companion supplies the JSON deserializers for addresses and users and adds no
 * serializers.
 */
package com.welnemex.android.user.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.WelnemexResponse
import io.reactivex.Single
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserApi {

    /** A matching etag lets the server answer 304 with no body. */
    @GET("/users/{userId}")
    fun getUser(@Path("userId") userId: String, @Header("If-None-Match") etag: String): Deferred<WelnemexResponse>

    /**
     * The only call here that returns an RxJava Single, so callers subscribe to it instead of
     * awaiting it.
     */
    @PUT("/users/{userId}")
    fun updateUser(@Path("userId") userId: String, @Body body: UpdateUserBody): Single<WelnemexResponse>

    @PATCH("/users/{userId}")
    fun patchUser(@Path("userId") userId: String, @Body body: PatchUserBody): Deferred<WelnemexResponse>

    @GET("/users/{userId}/encrypted-id")
    fun getEncryptedUserId(@Path("userId") userId: String): Deferred<WelnemexResponse>

    /**
     * Sends an etag in If-None-Match, the same way getUser does.
     */
    @GET("/users/{userId}/preferences/mobile")
    fun getUserPreferences(
        @Path("userId") userId: String,
        @Header("If-None-Match") etag: String
    ): Deferred<WelnemexResponse>

    @PUT("/users/{userId}/preferences/mobile")
    fun updateUserPreferences(
        @Path("userId") userId: String,
        @Body userPreferences: NetworkUserPreferences
    ): Deferred<WelnemexResponse>

    /** The user is the one whose token the request carries. */
    @POST("/users/activity")
    fun postUserActivity(@Body request: UserActivityRequest): Deferred<WelnemexResponse>

    companion object : NetworkConversionProvider {
        // Empty, so this provider adds no custom serializer for the request bodies here.
        override val serializers: List<JsonNodeSerializer<*>> = listOf()
        override val deserializers: List<JsonNodeDeserializer<*>> = listOf(
            AddressDeserializer(),
            UserDeserializer()
        )
    }
}
