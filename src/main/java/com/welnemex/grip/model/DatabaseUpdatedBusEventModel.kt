package com.welnemex.grip.model

import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.deposit.persistence.DepositLocalDataSource
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.utils.GripBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Tells the bus-based screens of a user session when the stored data they show changes: while
 * notifying, each change of the stored institutions posts an [InstitutionsUpdatedEvent] and each
 * change of the stored deposits a [DepositsUpdatedEvent], on the main thread.
 */
class DatabaseUpdatedBusEventModel(
    private val accountLocalDataSource: AccountLocalDataSource,
    private val depositLocalDataSource: DepositLocalDataSource,
    private val institutionLocalDataSource: InstitutionLocalDataSource,
    private val transferLocalDataSource: TransferLocalDataSource,
    private val transferAccountLocalDataSource: TransferAccountLocalDataSource,
    private val eulaManager: EulaManager,
    private val taskManager: TaskManager,
    private val bus: GripBus,
) {

    private var scope: CoroutineScope? = null

    /** Starts posting; a second call while notifying changes nothing. */
    @Synchronized
    fun startNotifying() {
        if (scope != null) return
        val notifyingScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        institutionLocalDataSource.observeContentChanges()
            .onEach { bus.postToMainThread(InstitutionsUpdatedEvent()) }
            .launchIn(notifyingScope)
        depositLocalDataSource.observeContentChanges()
            .onEach { bus.postToMainThread(DepositsUpdatedEvent()) }
            .launchIn(notifyingScope)
        scope = notifyingScope
    }

    /** Stops posting until [startNotifying] is called again. */
    @Synchronized
    fun stopNotifying() {
        scope?.cancel()
        scope = null
    }
}
