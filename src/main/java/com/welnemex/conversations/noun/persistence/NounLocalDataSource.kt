/*
 * Defines the local storage contract for nouns: list and single-noun reads return Kotlin Flows for
 * callers to collect, while the by-id lookup, saves and delete are plain non-suspending calls.
 */
package com.welnemex.conversations.noun.persistence

import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.model.NounId
import kotlinx.coroutines.flow.Flow

interface NounLocalDataSource {
  fun getNouns(): Flow<List<Noun>>

  fun getNounsOrderedByTimestamp(): Flow<List<Noun>>

  fun observeNoun(nounId: NounId): Flow<Noun?>

  fun getNounSync(nounId: NounId): Noun?

  fun getNounsForConversation(conversationId: ConversationId): Flow<List<Noun>>

  fun save(nouns: List<Noun>)

  fun save(noun: Noun)

  fun delete(nounId: NounId)
}
