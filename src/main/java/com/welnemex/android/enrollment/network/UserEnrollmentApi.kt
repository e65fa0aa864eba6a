/*
 * Declares the Retrofit calls of enrollment, each returning an RxJava Single of the shared
 * WelnemexResponse rather than a typed body. Callers read the typed body out of that response. The
 * companion acts as the NetworkConversionProvider for these calls: it supplies the response
 * deserializers and registers no request serializers.
 */
package com.welnemex.android.enrollment.network

import com.welnemex.android.enrollment.model.EnrollmentCredentials
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.totp.TimeBasedPasscodeConfigurationDeserializer
import com.welnemex.android.signin.network.LoginResponseDeserializer
import com.welnemex.android.user.network.AddressDeserializer
import com.welnemex.android.user.network.UserDeserializer
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/** Enrolling a bank member in online banking: lookup, credentials rules and check, enrollment. */
interface UserEnrollmentApi {
    @POST("/v0/enrollment/lookup")
    fun postUserLookup(@Body body: UserLookupNetworkRequest): Single<WelnemexResponse>

    @GET("/v0/enrollment/credentials/rules")
    fun getEnrollmentCredentialsRules(): Single<WelnemexResponse>

    /**
     * PUT checks the chosen credentials against the rules without enrolling; its 400 body has the
     * shape CredentialsValidationBadRequestDeserializer reads.
     */
    @PUT("/v0/enrollment/credentials/validate")
    fun validateEnrollmentCredentials(@Body body: EnrollmentCredentials): Single<WelnemexResponse>

    /**
     * Takes the same EnrollmentCredentials body as the validate call.
     */
    @POST("/v0/enrollment")
    fun enroll(@Body body: EnrollmentCredentials): Single<WelnemexResponse>

    companion object : NetworkConversionProvider {
        override val serializers: List<JsonNodeSerializer<*>> = emptyList()
        // Covers the user, address, login and passcode bodies, along with the 403 lookup failure
        // and the 400 credential rule violations.
        override val deserializers: List<JsonNodeDeserializer<*>> = listOf(
            AddressDeserializer(),
            CredentialsValidationBadRequestDeserializer(),
            LoginResponseDeserializer(),
            TimeBasedPasscodeConfigurationDeserializer(),
            UserDeserializer(),
            UserLookupForbiddenFailureDeserializer(),
        )
    }
}
