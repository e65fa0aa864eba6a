/*
 * Fetches an agent's details over the network and turns every outcome into an Either, so callers
 * never receive an Rx error. The request passes through the task registry before its response is
 * mapped. A 200 response becomes a Right holding the mapped author. Any other status code, or an
 * error in the stream, becomes a Left ConversationsError.
 */
package com.welnemex.conversations.author.network

import arrow.core.Either
import arrow.core.Option
import arrow.core.left
import arrow.core.right
import arrow.core.toOption
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.common.network.WelnemexResponse
import com.welnemex.conversations.common.network.NetworkTaskRegistry
import com.welnemex.conversations.conversation.model.ConversationsError
import io.reactivex.Single

class AgentService(
    private val agentsApi: AgentsApi,
    private val networkTaskRegistry: NetworkTaskRegistry,
) {

    fun getAgentDetails(id: UserId): Single<Either<ConversationsError, Option<Author>>> =
        agentsApi.getAgent(id.id)
            .compose(networkTaskRegistry::registerNetworkTask)
            .map(::toAgentDetailsEither)
            .onErrorReturnItem(ConversationsError.left())

    private fun toAgentDetailsEither(response: WelnemexResponse): Either<ConversationsError, Option<Author>> =
        when (response.code) {
            200 -> response.body(NetworkEnterpriseUserDetails::class.java)
                .toDomain()
                .toOption()
                .right()
            else -> ConversationsError.left()
        }

}
