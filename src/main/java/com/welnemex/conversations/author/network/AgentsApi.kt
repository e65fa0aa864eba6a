/*
 * Retrofit API that fetches one agent by id and returns a WelnemexResponse for callers to read.
 */
package com.welnemex.conversations.author.network

import com.welnemex.conversations.common.network.WelnemexResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface AgentsApi {
    @GET("consumer/agents/{agentId}")
    fun getAgent(@Path("agentId") agentId: String): Single<WelnemexResponse>
}
