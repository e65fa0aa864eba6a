/*
 * Bridges the conversation abilities DAO to the local data source interface by exposing the DAO's
 * reactive-streams publisher as a coroutine Flow and passing updates straight through.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.institution.model.ConversationsAbilities
import com.welnemex.android.institution.persistence.ConversationAbilitiesLocalDataSource
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

class SqliteConversationAbilitiesLocalDataSource(private val conversationsAbilitiesDao: ConversationsAbilitiesDao)
    : ConversationAbilitiesLocalDataSource {

    /**
     * asFlow subscribes to the publisher only when the Flow is collected and applies backpressure
     * through the collector's suspension.
     */
    override fun observeConversationsAbilities(): Flow<ConversationsAbilities> =
        conversationsAbilitiesDao.observeConversationsAbilities().asFlow()

    override suspend fun updateConversationsAbilities(abilities: ConversationsAbilities) {
        conversationsAbilitiesDao.updateConversationsAbilities(abilities)
    }
}
