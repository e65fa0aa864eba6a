/*
 * Resolves a scheduled transfer update from bus events. The operation's started event sets the
 * task id. After that, the task's success event resolves to Right with the saved transfer and the
 * one it replaced, and its error events resolve to the matching Left. A failed event for the
 * operation resolves to UnknownError, and events of other tasks or operations are ignored.
 */
package com.welnemex.grip.transfer.scheduled

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.squareup.otto.Subscribe
import com.welnemex.android.task.model.ScheduledTransferAccountsCannotBeEqualEvent
import com.welnemex.android.task.model.ScheduledTransferGenericErrorEvent
import com.welnemex.android.task.model.ScheduledTransferModificationUnavailableEvent
import com.welnemex.android.task.model.ScheduledTransferNotFoundEvent
import com.welnemex.android.task.model.ScheduledTransferUpdateSuccessEvent
import com.welnemex.android.transfer.legacy.usecase.ScheduledTransferTaskFailed
import com.welnemex.android.transfer.legacy.usecase.ScheduledTransferTaskStarted
import java.util.UUID

class ScheduledTransferUpdateTaskEventConverter(operationId: UUID) :
    ScheduledTransferTaskEventConverter<Either<ScheduledTransferUpdateError, SuccessfulScheduledTransferUpdate>>(operationId) {

    /**
     * What a failed task of this operation resolves to.
     */
    override val failure: Either<ScheduledTransferUpdateError, SuccessfulScheduledTransferUpdate> =
        ScheduledTransferUpdateError.UnknownError.left()

    @Subscribe
    fun onStarted(event: ScheduledTransferTaskStarted) = started(event)

    @Subscribe
    fun onFailed(event: ScheduledTransferTaskFailed) = failed(event)

    /**
     * A Single takes only one result, so the first matching event of this task decides it and
     * later ones have no effect.
     */
    @Subscribe
    fun onSuccess(event: ScheduledTransferUpdateSuccessEvent) =
        emit(event.taskId, SuccessfulScheduledTransferUpdate(event.originalTransfer, event.transfer).right())

    @Subscribe
    fun onGenericError(event: ScheduledTransferGenericErrorEvent) =
        emit(event.taskId, ScheduledTransferUpdateError.GenericError(event.title, event.message).left())

    @Subscribe
    fun onAccountsCannotBeEqual(event: ScheduledTransferAccountsCannotBeEqualEvent) =
        emit(event.taskId, ScheduledTransferUpdateError.AccountsCannotBeEqual.left())

    @Subscribe
    fun onNotFound(event: ScheduledTransferNotFoundEvent) = emit(event.taskId, ScheduledTransferUpdateError.NotFound.left())

    @Subscribe
    fun onModificationUnavailable(event: ScheduledTransferModificationUnavailableEvent) =
        emit(event.taskId, ScheduledTransferUpdateError.ModificationUnavailable.left())
}
