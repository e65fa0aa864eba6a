/*
 * Declares a coroutine-based contract for reading conversation abilities as a stream and storing
 * replacements.
 */
package com.welnemex.android.institution.persistence

import com.welnemex.android.institution.model.ConversationsAbilities
import kotlinx.coroutines.flow.Flow

interface ConversationAbilitiesLocalDataSource {

    fun observeConversationsAbilities(): Flow<ConversationsAbilities>

    suspend fun updateConversationsAbilities(abilities: ConversationsAbilities)
}
