package com.welnemex.android.transaction.persistence

import com.welnemex.android.transaction.model.TransactionId
import kotlinx.coroutines.flow.Flow

/**
 * Coroutine-based tag storage. One-shot reads and writes suspend. Observe functions return a Flow
 * and do their work on collection. There is no addTags, so appending several tags means one
 * createTag each, or a read followed by setTags.
 */
interface TagLocalDataSource {

  /**
   * Associates the given list of [tags] with the specified [transactionId]. If there are any current associations,
   * this method will replace them with the new [tags].
   */
  suspend fun setTags(transactionId: TransactionId, tags: List<String>)

  /**
   * Associates each transactionId in [tags] with its list of tags. If there are any current associations,
   * this method will replace them with the new [tags].
   */
  suspend fun setTags(tags: Map<TransactionId, List<String>>)

  /**
   * Removes all tags associated with the specified transactionId.
   */
  suspend fun deleteTags(transactionId: TransactionId)

  /**
   * Creates a relation between the specified transactionId and the specified tag string.
   */
  suspend fun createTag(name: String, transactionId: TransactionId)

  /**
   * Removes the tag with the given name from the specified transactionId.
   */
  suspend fun deleteTag(transactionId: TransactionId, name: String)

  /**
   * Returns a list of user assigned tag strings of the specified transactionId.
   */
  suspend fun readTags(transactionId: TransactionId): List<String>

  /**
   * Returns all tags in the app.
   */
  suspend fun readTags(): Map<TransactionId, List<String>>

  /**
   * Observe all tags in the app.
   */
  fun observeTags(): Flow<Map<TransactionId, List<String>>>

  /**
   * Observe all tags for the given transactionId.
   */
  fun observeTags(transactionId: TransactionId): Flow<List<String>>

  /**
   * Observe changes to tags.
   */
  fun observeContentChanges(): Flow<Unit>
}
