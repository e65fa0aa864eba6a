/*
 * Declares the Retrofit calls that answer a server task waiting on the user while it signs in to
 * an institution. Each call PUTs a step body to the same user and task path, so only the body's
 * `type` field tells the steps apart. Each call returns a Deferred that the caller awaits for the
 * WelnemexResponse.
 */
package com.welnemex.android.verification.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.WelnemexResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Answers that a server task waits for while it signs in to an institution; the body's type tells
 * the task which step it is.
 */
interface VerificationApi {
    /**
     * Sends the user's answers to the questions; the body carries the type AnswerLoginQuestions.
     */
    @PUT("/users/{userId}/tasks/{taskId}")
    fun answerLoginQuestions(
        @Path("userId") userId: String,
        @Path("taskId") taskId: String,
        @Body updateTaskEvent: NetworkAnswerLoginQuestions,
    ): Deferred<WelnemexResponse>

    @PUT("/users/{userId}/tasks/{taskId}")
    fun verifyUsernamePassword(
        @Path("userId") userId: String,
        @Path("taskId") taskId: String,
        @Body updateTaskEvent: NetworkVerifiedUsernamePassword,
    ): Deferred<WelnemexResponse>

    @PUT("/users/{userId}/tasks/{taskId}")
    fun dismissUsernamePasswordVerification(
        @Path("userId") userId: String,
        @Path("taskId") taskId: String,
        @Body updateTaskEvent: NetworkDismissUsernamePasswordVerification,
    ): Deferred<WelnemexResponse>

    /**
     * The companion supplies no JSON converters of its own, because both lists are empty.
     */
    companion object : NetworkConversionProvider {
        override val serializers: List<JsonNodeSerializer<*>> = emptyList()
        override val deserializers: List<JsonNodeDeserializer<*>> = emptyList()
    }
}
