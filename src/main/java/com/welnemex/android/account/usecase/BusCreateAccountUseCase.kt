package com.welnemex.android.account.usecase

import com.welnemex.android.account.network.AccountApi
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.network.BusTaskExecutor
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskContext
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.GripBus
import java.util.UUID

/**
 * [CreateAccountUseCase] for the screens that follow a task on the bus: the sign-in at the
 * institution runs as a server task whose events are posted on [bus]. [AccountCreationStarted]
 * names the task, with the caller's [operationId], before it runs. A request the server refuses
 * ends at once with [TaskResult.Error], after the shared error handler has seen the response.
 */
class BusCreateAccountUseCase(
    private val api: AccountApi,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val handler: DefaultApiErrorHandler,
    private val bus: GripBus,
    private val taskExecutor: BusTaskExecutor,
) {
    suspend fun run(
        operationId: UUID,
        loginFields: Map<String, String>,
        institutionId: InstitutionId? = null,
    ): TaskResult {
        val taskId = startAccountCreationTask(api, requireCurrentUserUseCase, requirePrimaryInstitutionUseCase, handler, loginFields, institutionId)
            ?: return TaskResult.Error(TaskId(""))
        bus.post(AccountCreationStarted(operationId, taskId))
        return taskExecutor.execute(taskId, operationId, TaskContext.None)
    }

    /** Posted on the bus when the account creation task of [operationId] has started. */
    data class AccountCreationStarted(val operationId: UUID, val taskId: TaskId)
}
