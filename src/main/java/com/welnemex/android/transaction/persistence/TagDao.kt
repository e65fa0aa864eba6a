package com.welnemex.android.transaction.persistence

import com.welnemex.android.transaction.model.TransactionId
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

/**
 * Use cases should depend on TagLocalDataSource so the storage behind it can change without
 * touching them.
 */
@Deprecated(
  "This DAO will be replaced with Room, do not use TagDao directly in the use cases, " +
    "instead use the abstraction TagLocalDataSource",
  replaceWith = ReplaceWith("TagLocalDataSource")
)
/**
 * Non-suspending tag storage. Unlike TagLocalDataSource it also has addTags and a bulk deleteTags.
 * All-tags observation uses RxJava Flowable, while per-transaction observation uses Flow.
 */
interface TagDao {

  /**
   * Associates the given list of [tags] with the specified [transactionId]. If there are any current associations,
   * this method will replace them with the new [tags].
   */
  fun setTags(transactionId: TransactionId, tags: List<String>)

  /**
   * Add the following [tags] under the following [transactionId].
   */
  fun addTags(transactionId: TransactionId, tags: List<String>)

  /**
   * Associates each transactionId in [tags] with its list of tags. If there are any current associations,
   * this method will replace them with the new [tags].
   */
  fun setTags(tags: Map<TransactionId, List<String>>)

  /**
   * Removes all tags associated with the specified transactionId.
   */
  fun deleteTags(transactionId: TransactionId)

  /**
   * Creates a relation between the specified transactionId and the specified tag string.
   */
  fun createTag(name: String, transactionId: TransactionId)

  /**
   * Removes the tag with the given name from the specified transactionId.
   */
  fun deleteTag(transactionId: TransactionId, name: String)

  /**
   * Removes the given tags from the specified transactionId.
   */
  fun deleteTags(transactionId: TransactionId, tags: List<String>)

  /**
   * Returns a list of user assigned tag strings of the specified transactionId.
   */
  fun readTags(transactionId: TransactionId): List<String>

  /**
   * Returns all tags in the app.
   */
  fun readTags(): Map<TransactionId, List<String>>

  /**
   * Observe all tags in the app.
   */
  fun observeTags(): Flowable<Map<TransactionId, List<String>>>

  /**
   * Observe all tags for the given transactionId.
   */
  fun observeTags(transactionId: TransactionId): Flow<List<String>>

  /**
   * Observe changes to tags.
   */
  fun observeContentChanges(): Flow<Unit>
}
