/*
 * Retrofit endpoints for the signed-in user's password. The unversioned deprecated calls return an
 * RxJava Single. The /v0 calls return a Deferred, which RetrofitPasswordNetworkService awaits.
 * Every call answers with a WelnemexResponse, whose status code and body the caller interprets.
 */
package com.welnemex.android.password.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.WelnemexResponse
import io.reactivex.Single
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/** The signed-in user's password; the user is the one whose token the request carries. */
interface PasswordApi {

    @GET("/password/rules")
    fun deprecatedGetPasswordRules(): Single<WelnemexResponse>

    @PUT("/password/validate")
    fun deprecatedValidatePassword(@Body body: ValidatePasswordBody): Single<WelnemexResponse>

    @PUT("/password")
    fun deprecatedUpdatePassword(@Body body: UpdatePasswordBody): Single<WelnemexResponse>

    /**
     * Unversioned and returns a Single, but unlike the three calls above it is not marked
     * deprecated.
     */
    @PUT("/password/synchronize")
    fun synchronizePassword(@Body body: SynchronizePasswordBody): Single<WelnemexResponse>

    /**
     * Only the /v0 rules, validate and update calls are used by RetrofitPasswordNetworkService.
     */
    @GET("/v0/password/rules")
    fun getPasswordRules(): Deferred<WelnemexResponse>

    @PUT("/v0/password/validate")
    fun validatePassword(@Body body: ValidatePasswordBody): Deferred<WelnemexResponse>

    @PUT("/v0/password")
    fun updatePassword(@Body body: UpdatePasswordBody): Deferred<WelnemexResponse>

    /**
     * The companion supplies this API's conversion setup, with no custom serializers or
     * deserializers.
     */
    companion object : NetworkConversionProvider {
        override val serializers: List<JsonNodeSerializer<*>> = emptyList()
        override val deserializers: List<JsonNodeDeserializer<*>> = emptyList()
    }
}
