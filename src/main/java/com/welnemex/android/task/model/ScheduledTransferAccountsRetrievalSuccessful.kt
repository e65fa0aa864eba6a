/*
 * Validates a received list of transfer accounts, reconciles it into local storage and then posts
 * a success event if an operation is present. Both checks run before the write, so a failed check
 * throws IllegalStateException and storage stays untouched.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import com.welnemex.android.transferaccount.model.LinkedTransferAccount
import com.welnemex.android.transferaccount.model.TransferAccount
import java.util.UUID

data class ScheduledTransferAccountsRetrievalSuccessful(
  val transferAccounts: List<TransferAccount>,
) : TaskEvent {

  override suspend fun process(
    taskId: String,
    operationId: Option<UUID>,
    taskContext: TaskContext,
    eventPoster: EventPoster,
    dependencies: TaskEventDependencies,
  ) {
    // Sanity checks on the received accounts before storing them
    transferAccounts.forEach { transferAccount ->
      check(!transferAccount.transferToAccounts.contains(transferAccount.id)) {
        "Transfer account contains itself as a toAccount: ${transferAccount.id}"
      }
    }
    // Only linked accounts carry an accountId, so only they are checked for duplicates; ids [a, b,
    // a] give 3 against 2 distinct and fail.
    val transferAccountIds =
      transferAccounts.mapNotNull { (it as? LinkedTransferAccount)?.accountId }
    check(transferAccountIds.size == transferAccountIds.distinct().size) {
      "Duplicate account ID in received transfer accounts. " +
        "Account IDs: $transferAccountIds"
    }

    dependencies.transferAccountLocalDataSource.reconcileTransferAccounts(transferAccounts)

    // Without an operation id the accounts are still reconciled, but no event is posted.
    if (operationId.isEmpty()) return

    eventPoster.post(TransferAccountRetrievalSuccessEvent(taskId))
  }
}
