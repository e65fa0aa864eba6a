/*
 * Task event for an accepted deposit. It stores the domain form of the deposit, then stores the
 * domain form of the deposit's nested rdcAccount as a deposit account.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.deposit.network.NetworkDeposit
import com.welnemex.android.deposit.network.mappers.toDomain
import com.welnemex.android.depositaccount.network.mappers.toDomain
import com.welnemex.android.network.TaskContext
import java.util.UUID

data class DepositAccepted(val deposit: NetworkDeposit) : TaskEvent {

    override suspend fun process(
            taskId: String,
            operationId: Option<UUID>,
            taskContext: TaskContext,
            eventPoster: EventPoster,
            dependencies: TaskEventDependencies
    ) {
        dependencies.depositLocalDataSource.updateDeposit(
                deposit.toDomain()
        )
        dependencies.depositAccountLocalDataSource.updateDepositAccount(
                deposit.rdcAccount.toDomain()
        )
    }
}
