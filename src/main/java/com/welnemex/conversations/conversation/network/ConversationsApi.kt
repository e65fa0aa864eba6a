/*
 * Retrofit endpoints for consumer conversations. Each returns a Deferred raw WelnemexResponse,
 * which ConversationsService awaits and checks for code 200.
 */
package com.welnemex.conversations.conversation.network

import com.welnemex.conversations.common.network.WelnemexResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ConversationsApi {

    @GET("consumer/conversations")
    fun getConversations(): Deferred<WelnemexResponse>

    @GET("consumer/conversations/{conversationId}")
    fun getConversation(@Path("conversationId") conversationId: String): Deferred<WelnemexResponse>

    /**
     * Only the status code of this reply is checked, never its body.
     */
    @POST("consumer/conversations/{conversationId}/archive")
    fun archiveConversation(@Path("conversationId") conversationId: String): Deferred<WelnemexResponse>
}
