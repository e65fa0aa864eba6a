/*
 * Serves stored nouns as flows and one-off lookups, swapping each noun's author for the agent
 * record found by that author's userId, or keeping the stored author when no agent is found. Reads
 * pass through hydrate; saves and deletes go straight to the noun data source unchanged.
 */
package com.welnemex.conversations.noun.persistence

import arrow.core.Option
import arrow.core.toOption
import com.welnemex.conversations.author.persistence.AgentLocalDataSource
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.model.NounId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class NounRepository(
    private val nounLocalDataSource: NounLocalDataSource,
    private val agentLocalDataSource: AgentLocalDataSource
) {
    fun getNouns(): Flow<List<Noun>> =
        nounLocalDataSource.getNouns()
            .map(::hydrate)

    /**
     * groupBy keeps the data source's order within each conversation, so first() is whichever noun
     * that ordering puts first.
     */
    fun getNewestNouns(): Flow<Map<ConversationId, Noun>> =
        nounLocalDataSource.getNounsOrderedByTimestamp()
            .map { nouns -> nouns.groupBy { it.conversationId }.mapValues { (_, nouns) -> hydrate(nouns.first()) } }

    fun getNounsForConversation(conversationId: ConversationId): Flow<List<Noun>> =
        nounLocalDataSource.getNounsForConversation(conversationId)
            .map(::hydrate)

    fun observeNoun(nounId: NounId): Flow<Noun?> =
        nounLocalDataSource.observeNoun(nounId)
            .map { it?.let(::hydrate) }

    /**
     * Takes only the current emission, then returns the single noun with the largest timestamp, or
     * null when the conversation has none.
     */
    suspend fun getNewestNounsForConversation(conversationId: ConversationId) =
        getNounsForConversation(conversationId)
            .first()
            .maxByOrNull { it.timestamp }

    /**
     * A null from the data source becomes None.
     */
    fun getNounSync(nounId: NounId): Option<Noun> =
        nounLocalDataSource.getNounSync(nounId).toOption().map(::hydrate)

    fun saveNouns(nouns: List<Noun>) =
        nounLocalDataSource.save(nouns)

    fun saveNoun(noun: Noun) =
        saveNouns(listOf(noun))

    fun deleteNoun(nounId: NounId) =
        nounLocalDataSource.delete(nounId)

    private fun hydrate(noun: Noun): Noun {
        // One synchronous agent lookup per noun, run inside each flow emission.
        val agent = agentLocalDataSource.getAgent(noun.author.userId)
        return noun.copy(author = agent ?: noun.author)
    }

    private fun hydrate(nouns: List<Noun>) =
        nouns.map(::hydrate)
}
