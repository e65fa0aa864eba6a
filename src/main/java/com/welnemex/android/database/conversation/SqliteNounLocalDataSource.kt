/*
 * Adapts NounDao to NounLocalDataSource by passing each noun id's raw value to the DAO. The DAO's
 * reactive list streams become coroutine Flows through asFlow. Saves and deletes are forwarded
 * directly.
 */
package com.welnemex.android.database.conversation

import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.model.NounId
import com.welnemex.conversations.noun.persistence.NounLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

class SqliteNounLocalDataSource(private val nounDao: NounDao) : NounLocalDataSource {

    /**
     * Returns null when the DAO finds no noun for the id.
     */
    override fun getNounSync(nounId: NounId): Noun? = nounDao.getNounSync(nounId.id)
    override fun getNouns(): Flow<List<Noun>> = nounDao.getNouns().asFlow()
    override fun getNounsOrderedByTimestamp(): Flow<List<Noun>> =
            nounDao.getNounsOrderedByTimestamp().asFlow()

    override fun getNounsForConversation(conversationId: ConversationId): Flow<List<Noun>> =
            nounDao.getNounsForConversation(conversationId.id).asFlow()

    /**
     * No asFlow here: the DAO's observeNoun result is returned as the Flow directly.
     */
    override fun observeNoun(nounId: NounId): Flow<Noun?> = nounDao.observeNoun(nounId.id)
    override fun save(noun: Noun) = nounDao.saveNoun(noun)
    /**
     * Single and list saves go to separate DAO methods, saveNoun and saveNouns.
     */
    override fun save(nouns: List<Noun>) = nounDao.saveNouns(nouns)
    override fun delete(nounId: NounId) = nounDao.delete(nounId.id)
}
