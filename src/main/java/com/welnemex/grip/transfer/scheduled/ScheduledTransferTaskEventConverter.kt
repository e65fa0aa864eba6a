package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.transfer.legacy.usecase.ScheduledTransferTaskFailed
import com.welnemex.android.transfer.legacy.usecase.ScheduledTransferTaskStarted
import io.reactivex.SingleEmitter
import java.util.UUID

/**
 * Turns the bus events of one scheduled transfer operation into the result of its Single. The
 * operation's task is learnt from [ScheduledTransferTaskStarted]; events of other tasks are
 * ignored. The bus finds no subscriber methods in superclasses, so each converter declares its
 * own and hands them here.
 */
abstract class ScheduledTransferTaskEventConverter<T : Any>(private val operationId: UUID) {
    private var emitter: SingleEmitter<T>? = null
    private var taskId: String? = null

    fun setEmitter(emitter: SingleEmitter<T>) {
        this.emitter = emitter
    }

    protected abstract val failure: T

    protected fun started(event: ScheduledTransferTaskStarted) {
        if (event.operationId == operationId) taskId = event.taskId.id
    }

    protected fun failed(event: ScheduledTransferTaskFailed) {
        if (event.operationId == operationId) emitter?.onSuccess(failure)
    }

    protected fun emit(eventTaskId: String, result: T) {
        if (eventTaskId == taskId) emitter?.onSuccess(result)
    }
}
