/*
 * Resolves a scheduled transfer creation from bus events. This operation's started event records
 * the task id; that task's success event then yields the created transfer as Right, and its error
 * events yield a Left error. A failed event for the operation yields UnknownError. Result events
 * that arrive before the started event are dropped, because the stored task id is still null and
 * never equals theirs.
 */
package com.welnemex.grip.transfer.scheduled

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.squareup.otto.Subscribe
import com.welnemex.android.task.model.ScheduledTransferAccountsCannotBeEqualEvent
import com.welnemex.android.task.model.ScheduledTransferCreationSuccessEvent
import com.welnemex.android.task.model.ScheduledTransferGenericErrorEvent
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.usecase.ScheduledTransferTaskFailed
import com.welnemex.android.transfer.legacy.usecase.ScheduledTransferTaskStarted
import java.util.UUID

class ScheduledTransferCreationTaskEventConverter(operationId: UUID) :
    ScheduledTransferTaskEventConverter<Either<ScheduledTransferCreationError, Transfer>>(operationId) {

    /**
     * What a failed task of this operation resolves to.
     */
    override val failure: Either<ScheduledTransferCreationError, Transfer> = ScheduledTransferCreationError.UnknownError.left()

    @Subscribe
    fun onStarted(event: ScheduledTransferTaskStarted) = started(event)

    @Subscribe
    fun onFailed(event: ScheduledTransferTaskFailed) = failed(event)

    @Subscribe
    fun onSuccess(event: ScheduledTransferCreationSuccessEvent) = emit(event.taskId, event.transfer.right())

    @Subscribe
    fun onGenericError(event: ScheduledTransferGenericErrorEvent) =
        emit(event.taskId, ScheduledTransferCreationError.GenericError(event.title, event.message).left())

    @Subscribe
    fun onAccountsCannotBeEqual(event: ScheduledTransferAccountsCannotBeEqualEvent) =
        emit(event.taskId, ScheduledTransferCreationError.AccountsCannotBeEqual.left())
}
