/*
 * Turns a request to review moving an amount between two transfer accounts into a UI event.
 * process copies the task id, both accounts and the amount into a
 * ReviewAccountToAccountTransferEvent and posts it, with no storage or network work.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.aggtransfer.model.InteractiveTransferAccountVo
import com.welnemex.android.aggtransfer.network.mappers.toInteractiveTransferType
import com.welnemex.android.network.TaskContext
import java.math.BigDecimal
import java.util.UUID

data class ReviewAccountToAccountTransfer(
  val fromTransferAccount: InteractiveTransferAccountVo,
  val toTransferAccount: InteractiveTransferAccountVo,
  val amount: BigDecimal,
  val transferType: String?,
) : TaskEvent {

  override suspend fun process(
    taskId: String,
    operationId: Option<UUID>,
    taskContext: TaskContext,
    eventPoster: EventPoster,
    dependencies: TaskEventDependencies,
  ) {
    val event = ReviewAccountToAccountTransferEvent(
      taskId = taskId,
      fromTransferAccount = fromTransferAccount,
      toTransferAccount = toTransferAccount,
      amount = amount,
      transferType = transferType?.toInteractiveTransferType(),
    )
    eventPoster.post(event)
  }
}
