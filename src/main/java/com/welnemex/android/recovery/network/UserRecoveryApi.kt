/*
 * Declares the Retrofit endpoints of account recovery, from finding the user through magic-link
 * verification to checking and setting a new password. The companion acts as the
 * NetworkConversionProvider that registers the JSON converters for these request bodies and
 * responses. Because every method returns a Single, no request is sent until the caller
 * subscribes.
 */
package com.welnemex.android.recovery.network

import com.welnemex.android.enrollment.network.EnrollmentVerifyCodeBadRequestFailureDeserializer
import com.welnemex.android.enrollment.network.VerifyCodeRequestSerializer
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.totp.TimeBasedPasscodeConfigurationDeserializer
import com.welnemex.android.password.network.ValidatePasswordBody
import com.welnemex.android.signin.network.LoginResponseDeserializer
import com.welnemex.android.user.network.UserDeserializer

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Every call yields a raw WelnemexResponse. Bodies are converted with the serializers and
 * deserializers listed in the companion below.
 */
interface UserRecoveryApi {
    /**
     * The body is written by UserLookupRecoveryNetworkRequestSerializer, which is registered in
     * the companion below.
     */
    @POST("/v0/recovery/lookup")
    fun postUserLookup(
        @Body body: UserLookupRecoveryNetworkRequest,
    ): Single<WelnemexResponse>

    @POST("/v0/recovery/lookup/username")
    fun postUserLookupByUsername(@Body body: NetworkRecoveryUserLookupByUsernameRequest): Single<WelnemexResponse>

    @POST("/recovery/magic-links/send")
    fun sendMagicLink(@Body request: NetworkRecoveryMagicLinkSendRequest): Single<WelnemexResponse>

    /**
     * Retrofit fills the {magicLinkId} segment from this argument and URL-encodes it, so any
     * identifier string can be passed as is.
     */
    @POST("/v0/recovery/magic-links/{magicLinkId}/verify")
    fun verifyMagicLink(
        @Path("magicLinkId") magicLinkId: String,
        @Body request: NetworkRecoveryMagicLinkVerifyRequest,
    ): Single<WelnemexResponse>

    @GET("/recovery/password/rules")
    fun getRecoveryPasswordRules(): Single<WelnemexResponse>

    @PUT("/recovery/password/validate")
    fun validatePasswordDuringRecovery(@Body validatePasswordBody: ValidatePasswordBody): Single<WelnemexResponse>

    @POST("/recovery/password")
    fun updatePasswordDuringRecovery(@Body body: ResetPasswordBody): Single<WelnemexResponse>

    companion object : NetworkConversionProvider {
        // The request-body serializers, including VerifyCodeRequestSerializer, which comes from
        // the enrollment package.
        override val serializers: List<JsonNodeSerializer<*>> = listOf(
            UserLookupRecoveryNetworkRequestSerializer(),
            VerifyCodeRequestSerializer(),
            ResetPasswordBodySerializer(),
        )
        // The response deserializers, which include converters from the enrollment, sign-in,
        // two-factor and user packages. UserLookupRecoveryApiResultDeserializer turns a lookup
        // body into one of its result cases.
        override val deserializers: List<JsonNodeDeserializer<*>> = listOf(
            EnrollmentVerifyCodeBadRequestFailureDeserializer(),
            LoginResponseDeserializer(),
            LoginResponseDeserializer(),
            TimeBasedPasscodeConfigurationDeserializer(),
            UserDeserializer(),
            UserLookupRecoveryApiResultDeserializer(),
            UserRecoveryVerificationForbiddenFailureDeserializer(),
            UserRecoveryTwoFactorCodeVerificationForbiddenFailureDeserializer(),
            ValidateRecoveryPasswordErrorResultDeserializer(),
        )
    }
}
