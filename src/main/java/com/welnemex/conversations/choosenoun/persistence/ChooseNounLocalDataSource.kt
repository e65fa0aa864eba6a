/*
 * Storage contract for choose-noun elements, with suspending writes, lookup and delete, and reads
 * returned as Flows of lists.
 */
package com.welnemex.conversations.choosenoun.persistence

import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.choosenoun.model.ChooseNounId
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow

interface ChooseNounLocalDataSource {
  suspend fun save(chooseNoun: ChooseNoun)
  suspend fun save(chooseNouns: List<ChooseNoun>)
  /**
   * Returns a Flow rather than suspending, so callers collect results instead of awaiting a single
   * value.
   */
  fun getChooseNounsOrderedByTimestamp(): Flow<List<ChooseNoun>>
  fun getAllForConversation(conversationId: ConversationId): Flow<List<ChooseNoun>>
  /**
   * The nullable result means callers must handle an id that has no stored element.
   */
  suspend fun getChooseNoun(chooseNounId: ChooseNounId): ChooseNoun?
  suspend fun delete(chooseNounId: ChooseNounId)
}
