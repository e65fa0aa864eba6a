/*
 * Handles a task event that carries newly created network accounts. Each account is mapped to a
 * domain pair, the account keys are stored locally, and each distinct institution value is stored
 * once. An AccountsCreatedEvent is then posted for the task, and after that a sync is started.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.account.network.NetworkAccount
import com.welnemex.android.account.network.toDomain
import com.welnemex.android.network.TaskContext
import java.util.UUID

data class AccountsCreated(private val networkAccounts: List<NetworkAccount>) : TaskEvent {

    override suspend fun process(
            taskId: String,
            operationId: Option<UUID>,
            taskContext: TaskContext,
            eventPoster: EventPoster,
            dependencies: TaskEventDependencies
    ) {
        val accounts = networkAccounts.associate { it.toDomain() }

        // update account data
        dependencies.accountLocalDataSource.updateAccounts(accounts.keys.toList())

        // update institution data for the new accounts
        accounts.values.distinct().forEach { dependencies.institutionLocalDataSource.updateInstitution(it) }

        eventPoster.post(AccountsCreatedEvent(taskId = taskId))

        // kick off sync for the new accounts
        dependencies.syncRunner.launchAccountsCreatedSync()
    }
}
