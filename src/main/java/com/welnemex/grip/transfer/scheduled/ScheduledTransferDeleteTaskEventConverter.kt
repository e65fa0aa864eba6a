/*
 * Resolves a scheduled transfer deletion from bus events. Only events of the task recorded by this
 * operation's started event count. Deletion success resolves to an empty Option. The generic,
 * not-found and modification-unavailable events resolve to that error wrapped in some, and a
 * failed task of the operation resolves to UnknownError.
 */
package com.welnemex.grip.transfer.scheduled

import arrow.core.Option
import arrow.core.none
import arrow.core.some
import com.squareup.otto.Subscribe
import com.welnemex.android.task.model.ScheduledTransferDeletionSuccessEvent
import com.welnemex.android.task.model.ScheduledTransferGenericErrorEvent
import com.welnemex.android.task.model.ScheduledTransferModificationUnavailableEvent
import com.welnemex.android.task.model.ScheduledTransferNotFoundEvent
import com.welnemex.android.transfer.legacy.usecase.ScheduledTransferTaskFailed
import com.welnemex.android.transfer.legacy.usecase.ScheduledTransferTaskStarted
import java.util.UUID

/** An empty Option is success, as in [ScheduledTransferService.deleteTransfer]. */
class ScheduledTransferDeleteTaskEventConverter(operationId: UUID) :
    ScheduledTransferTaskEventConverter<Option<ScheduledTransferDeleteError>>(operationId) {

    /**
     * Like every error here it is wrapped in some, since an empty Option would read as success.
     */
    override val failure: Option<ScheduledTransferDeleteError> = ScheduledTransferDeleteError.UnknownError.some()

    @Subscribe
    fun onStarted(event: ScheduledTransferTaskStarted) = started(event)

    @Subscribe
    fun onFailed(event: ScheduledTransferTaskFailed) = failed(event)

    @Subscribe
    fun onSuccess(event: ScheduledTransferDeletionSuccessEvent) = emit(event.taskId, none())

    @Subscribe
    fun onGenericError(event: ScheduledTransferGenericErrorEvent) =
        emit(event.taskId, ScheduledTransferDeleteError.GenericError(event.title, event.message).some())

    @Subscribe
    fun onNotFound(event: ScheduledTransferNotFoundEvent) = emit(event.taskId, ScheduledTransferDeleteError.NotFound.some())

    @Subscribe
    fun onModificationUnavailable(event: ScheduledTransferModificationUnavailableEvent) =
        emit(event.taskId, ScheduledTransferDeleteError.ModificationUnavailable.some())
}
