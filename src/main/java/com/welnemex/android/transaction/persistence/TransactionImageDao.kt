/*
 * Declares a deprecated blocking contract that links user image identifiers to a transaction,
 * prunes or deletes them, and reads them back.
 */
package com.welnemex.android.transaction.persistence

import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.UserImageId

@Deprecated("Go through TransactionLocalDataSource instead")
interface TransactionImageDao {
  /**
   * The identifier is taken as a plain String, while reads return UserImageId.
   */
  fun createUserTransactionImage(transactionId: TransactionId, welnemexId: String)
  fun deleteTransactionImages(transactionId: TransactionId)
  fun retainTransactionImagesIn(transactionId: TransactionId, imageUuids: List<String>)
  fun readAllUserImagesForTransaction(transactionId: TransactionId): List<UserImageId>
}
