/*
 * Reads choose-noun prompts from the local data source and, on each read, swaps every author for
 * the agent the agent repository returns for that user id, keeping the stored author when it
 * returns none. Here the lookup is a suspend call returning an Option. Saves and deletes pass
 * straight through.
 */
package com.welnemex.conversations.choosenoun.persistence

import arrow.core.getOrElse
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.choosenoun.model.ChooseNounId
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Choose-noun prompts, with each author replaced by the known agent when there is one.
 */
class ChooseNounRepository(
    private val agentRepository: AgentRepository,
    private val chooseNounLocalDataSource: ChooseNounLocalDataSource,
) {

    /**
     * Flow.map takes a suspend transform and List.map is inline, so the suspending hydrate can be
     * called for each element.
     */
    fun getAllForConversation(conversationId: ConversationId): Flow<List<ChooseNoun>> =
        chooseNounLocalDataSource.getAllForConversation(conversationId)
            .map { chooseNouns -> chooseNouns.map { hydrate(it) } }

    /**
     * Uses the first emission only: null when the conversation has none, and ties keep the earlier
     * element in list order.
     */
    suspend fun getNewestChooseNounsForConversation(conversationId: ConversationId): ChooseNoun? =
        getAllForConversation(conversationId).first().maxByOrNull { it.timestamp }

    /**
     * The source lists newest first, so the first of each conversation's group is its newest.
     */
    fun getNewestChooseNouns(): Flow<Map<ConversationId, ChooseNoun>> =
        chooseNounLocalDataSource.getChooseNounsOrderedByTimestamp()
            .map { chooseNouns ->
                chooseNouns.groupBy { it.conversationId }.mapValues { (_, group) -> hydrate(group.first()) }
            }

    suspend fun save(chooseNoun: ChooseNoun) = chooseNounLocalDataSource.save(chooseNoun)

    suspend fun deleteChooseNoun(chooseNounId: ChooseNounId) = chooseNounLocalDataSource.delete(chooseNounId)

    /**
     * None from the agent repository keeps the stored author; Some replaces it.
     */
    private suspend fun hydrate(chooseNoun: ChooseNoun): ChooseNoun =
        chooseNoun.copy(author = agentRepository.getAgent(chooseNoun.author.userId).getOrElse { chooseNoun.author })
}
