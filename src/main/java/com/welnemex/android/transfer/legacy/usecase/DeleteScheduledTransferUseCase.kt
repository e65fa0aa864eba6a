/*
 * Deletes a scheduled transfer through the shared flow of ScheduledTransferTaskUseCase, which
 * supplies the user id, calls send, and then follows the task that the call starts.
 */
package com.welnemex.android.transfer.legacy.usecase

import com.welnemex.android.network.BusTaskExecutor
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.network.TransferApi
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus

/** Deletes a scheduled transfer. */
class DeleteScheduledTransferUseCase(
    requireCurrentUserUseCase: RequireCurrentUserUseCase,
    bus: GripBus,
    taskExecutor: BusTaskExecutor,
    private val api: TransferApi,
    dispatchers: DispatcherProvider,
) : ScheduledTransferTaskUseCase(requireCurrentUserUseCase, bus, taskExecutor, dispatchers) {

    /**
     * Only the transfer's id is sent. await suspends until the response arrives.
     */
    override suspend fun send(userId: String, transfer: Transfer): WelnemexResponse =
        api.deleteTransfer(userId, transfer.id.id).await()
}
