/*
 * Passes the stored conversation abilities stream straight from the local data source to callers,
 * with no mapping, filtering or combining of its own.
 */
package com.welnemex.android.institution.usecase

import com.welnemex.android.institution.model.ConversationsAbilities
import com.welnemex.android.institution.persistence.ConversationAbilitiesLocalDataSource
import kotlinx.coroutines.flow.Flow

/**
 * Gets the current set of "Conversation" abilities
 */
class ObserveConversationsAbilitiesUseCase(
        private val conversationAbilitiesLocalDataSource: ConversationAbilitiesLocalDataSource
) {
    fun observe(): Flow<ConversationsAbilities> {
        return conversationAbilitiesLocalDataSource.observeConversationsAbilities()
    }
}
