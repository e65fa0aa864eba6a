/*
 * Streams, for each set of agent typing records emitted by AgentsTypingRepository, the matching
 * pairs of agent and conversation. buildObservable subscribes to that stream and, per emission,
 * runs convertAgentTypingToResult on every record inside a coroutine on ioContext. Only records
 * whose agent and conversation are both found reach the emitted set. The schedulers and logger go
 * to the FlowableUseCase base class, which runs the chain.
 */
package com.welnemex.conversations.author.usecase

import arrow.core.Option
import arrow.core.toOption
import com.welnemex.conversations.author.model.AgentTyping
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.author.persistence.AgentsTypingRepository
import com.welnemex.conversations.common.usecase.FlowableUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import io.reactivex.Flowable
import io.reactivex.Scheduler
import kotlinx.coroutines.rx2.rxSingle
import kotlin.coroutines.CoroutineContext

class GetAgentsTypingUseCase constructor(
    private val agentsTypingRepository: AgentsTypingRepository,
    private val agentRepository: AgentRepository,
    private val conversationRepository: ConversationRepository,
    private val ioContext: CoroutineContext,
    ioScheduler: Scheduler,
    uiScheduler: Scheduler,
    logger: Logger
) : FlowableUseCase<Set<AgentTypingInConversation>, ConversationId>(ioScheduler, uiScheduler, logger) {
    /**
     * Each emitted typing set is converted in ioContext; switchMapSingle drops an earlier
     * emission's result once a later one arrives.
     */
    override fun buildObservable(params: ConversationId): Flowable<Set<AgentTypingInConversation>> =
        agentsTypingRepository.getAgentsTyping()
            .switchMapSingle { agentsTyping ->
                rxSingle(ioContext) {
                    // A record whose conversion is empty becomes null via orNull and is dropped by
                    // mapNotNull. For example, three records with one unknown agent give at most
                    // two entries.
                    agentsTyping.mapNotNull { agentTyping ->
                        convertAgentTypingToResult(agentTyping).orNull()
                    }.toSet()
                }
            }

    // Both lookups always run; the result is empty when either the agent or the conversation is missing.
    private suspend fun convertAgentTypingToResult(agentTyping: AgentTyping): Option<AgentTypingInConversation> {
        // getAgent already returns an Option, as zip below needs, so only the conversation lookup
        // needs toOption.
        val author = agentRepository.getAgent(
            userId = agentTyping.agentId
        )

        // A null conversation becomes None here, so a missing conversation is handled like a
        // missing agent.
        val conversation = conversationRepository.getConversation(conversationId = agentTyping.conversationId)
            .toOption()

        // zip yields Some only when both lookups are Some, and the conversationId comes from the
        // found conversation rather than from the typing record.
        return author.zip(conversation) { agent, foundConversation ->
            AgentTypingInConversation(
                conversationId = foundConversation.conversationId,
                author = agent
            )
        }
    }
}
