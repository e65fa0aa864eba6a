package com.welnemex.grip.model

import com.welnemex.android.aggtransfer.usecase.ConfirmAccountToAccountTransferUseCase
import com.welnemex.android.aggtransfer.usecase.InitiateAggregationTransferUseCase
import com.welnemex.android.aggtransfer.usecase.SelectFromTransferAccountUseCase
import com.welnemex.android.aggtransfer.usecase.SelectToTransferInformationUseCase
import com.welnemex.android.aggtransfer.usecase.SelectTransferClassUseCase
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.transfer.legacy.usecase.DeleteScheduledTransferUseCase
import com.welnemex.android.transfer.legacy.usecase.EditScheduledTransferUseCase
import com.welnemex.android.transfer.legacy.usecase.InitiateScheduledTransferUseCase
import com.welnemex.android.utils.GripBus

/**
 * The session's transfer work that reports on the bus: scheduled transfers (made, edited,
 * deleted) and the steps of an interactive transfer task. Made at session start, it lives as long
 * as the session.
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
)
