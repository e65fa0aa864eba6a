/*
 * Turns scheduled-transfer bus events into tasks. Each of the three handlers passes its event's
 * correlation id and transfer to one shared launcher. The launcher parses the id as a UUID and
 * starts the matching use case through the task manager. The model registers itself on the bus
 * while it is being constructed, so the handlers receive events as soon as it exists.
 */
package com.welnemex.grip.model

import com.welnemex.android.aggtransfer.usecase.ConfirmAccountToAccountTransferUseCase
import com.welnemex.android.aggtransfer.usecase.InitiateAggregationTransferUseCase
import com.welnemex.android.aggtransfer.usecase.SelectFromTransferAccountUseCase
import com.welnemex.android.aggtransfer.usecase.SelectToTransferInformationUseCase
import com.welnemex.android.aggtransfer.usecase.SelectTransferClassUseCase
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.usecase.DeleteScheduledTransferUseCase
import com.welnemex.android.transfer.legacy.usecase.EditScheduledTransferUseCase
import com.welnemex.android.transfer.legacy.usecase.InitiateScheduledTransferUseCase
import com.welnemex.android.transfer.legacy.usecase.ScheduledTransferTaskUseCase
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.event.InitiateScheduledTransferCreationEvent
import com.welnemex.grip.event.InitiateScheduledTransferDeleteEvent
import com.welnemex.grip.event.InitiateScheduledTransferUpdateEvent
import com.squareup.otto.Subscribe
import java.util.UUID

/**
 * The session's transfer work that reports on the bus: scheduled transfers (made, edited,
 * deleted) and the steps of an interactive transfer task. Made at session start, it lives as long
 * as the session. A scheduled transfer's change arrives as a bus event whose correlation id becomes
 * the operation id of the task the use case starts.
 */
class TransferModel(
    val bus: GripBus,
    val taskManager: TaskManager,
    val initiateAggTransferUseCase: InitiateAggregationTransferUseCase,
    val initiateScheduledTransferUseCase: InitiateScheduledTransferUseCase,
    val deleteScheduledTransferUseCase: DeleteScheduledTransferUseCase,
    val editScheduledTransferUseCase: EditScheduledTransferUseCase,
    val selectTransferClassUseCase: SelectTransferClassUseCase,
    val selectFromTransferAccountUseCase: SelectFromTransferAccountUseCase,
    val selectToTransferInformationUseCase: SelectToTransferInformationUseCase,
    val confirmAccountToAccountTransferUseCase: ConfirmAccountToAccountTransferUseCase,
) {

    /**
     * Registering here comes after the constructor properties are set, so the handlers can use the
     * use cases and the task manager from the very first event.
     */
    init {
        bus.register(this)
    }

    @Subscribe
    fun onInitiateScheduledTransferCreation(event: InitiateScheduledTransferCreationEvent) {
        // For creation and update, event.transfer wraps the Transfer, and its inner transfer is
        // what the use case receives.
        launch(initiateScheduledTransferUseCase, event.correlationId, event.transfer.transfer)
    }

    @Subscribe
    fun onInitiateScheduledTransferUpdate(event: InitiateScheduledTransferUpdateEvent) {
        launch(editScheduledTransferUseCase, event.correlationId, event.transfer.transfer)
    }

    @Subscribe
    fun onInitiateScheduledTransferDelete(event: InitiateScheduledTransferDeleteEvent) {
        // Unlike creation and update, the delete event's transfer is already a Transfer and is
        // passed on as it is.
        launch(deleteScheduledTransferUseCase, event.correlationId, event.transfer)
    }

    /**
     * Params carries the id as a UUID, so a correlation id that is not in UUID form makes
     * UUID.fromString throw IllegalArgumentException, and no task starts. The empty trailing
     * lambda means this model does nothing with the task's result.
     */
    private fun launch(useCase: ScheduledTransferTaskUseCase, correlationId: String, transfer: Transfer) {
        taskManager.launchRegisteredUseCase(
            useCase,
            ScheduledTransferTaskUseCase.Params(UUID.fromString(correlationId), transfer),
        ) {}
    }
}
