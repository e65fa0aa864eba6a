/*
 * Creates a scheduled transfer through the shared flow of ScheduledTransferTaskUseCase, which
 * supplies the user id and follows the resulting task.
 */
package com.welnemex.android.transfer.legacy.usecase

import com.welnemex.android.network.BusTaskExecutor
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.network.TransferApi
import com.welnemex.android.transfer.legacy.network.toNetworkScheduledTransfer
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus

/** Creates a scheduled transfer. */
class InitiateScheduledTransferUseCase(
    requireCurrentUserUseCase: RequireCurrentUserUseCase,
    bus: GripBus,
    taskExecutor: BusTaskExecutor,
    private val api: TransferApi,
    dispatchers: DispatcherProvider,
) : ScheduledTransferTaskUseCase(requireCurrentUserUseCase, bus, taskExecutor, dispatchers) {

    /**
     * The transfer's id is not sent, only the converted body.
     */
    override suspend fun send(userId: String, transfer: Transfer): WelnemexResponse =
        api.createTransfer(userId, transfer.toNetworkScheduledTransfer()).await()
}
