/*
 * Declares the Retrofit endpoints of the sign-in flow and the JSON converters they need. Each call
 * answers a raw WelnemexResponse, and the caller checks its code and decodes the body itself. Some
 * calls return a coroutine Deferred, while others return an RxJava Single. The /login calls
 * continue a sign-in begun by POST /login. The task call addresses one user's task through path
 * values.
 */
package com.welnemex.android.signin.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.totp.TimeBasedPasscodeConfigurationDeserializer
import com.welnemex.android.password.network.UpdatePasswordBody
import com.welnemex.android.password.network.ValidatePasswordBody
import com.welnemex.android.user.network.AddressDeserializer
import com.welnemex.android.user.network.UserDeserializer
import io.reactivex.Single
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface SignInApi {

    @POST("/login")
    fun signIn(@Body credentials: LoginNetworkRequest): Deferred<WelnemexResponse>

    @PUT("/login/questions")
    fun answerQuestions(@Body request: AnswerQuestionsRequest): Single<WelnemexResponse>

    @PUT("/login/oob/channel")
    fun selectSignInOption(@Body loginOption: NetworkLoginChannelSelection): Single<WelnemexResponse>

    @PUT("/login/password")
    fun changePasswordDuringLogin(@Body updatePasswordBody: UpdatePasswordBody): Single<WelnemexResponse>

    @PUT("/login/password/validate")
    fun validatePasswordDuringLogin(@Body validatePasswordBody: ValidatePasswordBody): Single<WelnemexResponse>

    @GET("/login/password/rules")
    fun getPasswordRulesDuringLogin(): Single<WelnemexResponse>

    @GET("/login/username/rules")
    fun getUsernameRulesDuringLogin(): Deferred<WelnemexResponse>

    /**
     * Answers 204 when the username is valid and 400 with the violated rules, as
     * ValidateUsernameDuringSignInUseCase reads it.
     */
    @PUT("/login/username/validate")
    fun validateUsernameDuringLogin(@Body usernameBody: UsernameBody): Deferred<WelnemexResponse>

    /**
     * Answers as a sign-in step does: 200 with the user, or 202 with the next challenge, as read
     * by ChangeUsernameDuringSignInUseCase.
     */
    @PUT("/login/username")
    fun changeUsernameDuringLogin(@Body usernameBody: UsernameBody): Deferred<WelnemexResponse>

    /**
     * Unlike the /login calls, this one updates a task of a known user. SelectLoginOptionUseCase
     * treats 204 as success.
     */
    @PUT("/users/{userId}/tasks/{taskId}")
    fun selectLoginOption(
        @Path("userId") userId: String,
        @Path("taskId") taskId: String,
        @Body updateTaskEvent: NetworkSelectLoginOption,
    ): Deferred<WelnemexResponse>

    /**
     * Supplies the converters that go with this API. It declares no custom serializers. The listed
     * deserializers include LoginResponseDeserializer and the ones for the UserVo and
     * TimeBasedPasscodeConfiguration elements that it reads.
     */
    companion object : NetworkConversionProvider {
        override val serializers: List<JsonNodeSerializer<*>> = emptyList()
        override val deserializers: List<JsonNodeDeserializer<*>> = listOf(
            AddressDeserializer(),
            LoginResponseDeserializer(),
            TimeBasedPasscodeConfigurationDeserializer(),
            UserDeserializer(),
        )
    }
}
