package com.welnemex.android.account.usecase

import arrow.core.Either
import arrow.core.left
import com.welnemex.android.account.network.AccountApi
import com.welnemex.android.account.network.CreateAccountRequest
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.FlowTaskExecutor
import com.welnemex.android.network.TaskContext
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.TaskIdResponse
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Links the user's accounts at an institution by signing in there with [loginFields]: the server
 * starts a task that signs in and reports what it finds (questions to answer, accounts created).
 * The task's events come as Right and its end as Left. Without an institution the sign-in is at
 * the primary institution (its bill pay, for instance). A request the server refuses ends at once
 * with [TaskResult.Error], after the shared error handler has seen the response.
 */
class CreateAccountUseCase(
    private val api: AccountApi,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val handler: DefaultApiErrorHandler,
    private val taskExecutor: FlowTaskExecutor,
) {
    suspend fun run(
        loginFields: Map<String, String>,
        institutionId: InstitutionId? = null,
    ): Flow<Either<TaskResult, Any>> {
        val taskId = startAccountCreationTask(api, requireCurrentUserUseCase, requirePrimaryInstitutionUseCase, handler, loginFields, institutionId)
            ?: return flowOf(TaskResult.Error(TaskId("")).left())
        return taskExecutor.execute(taskId, TaskContext.None)
    }
}

/**
 * Asks the server to sign in at the institution with [loginFields]; the id of the task it starts,
 * or null when it refuses (after the shared error handler has seen the response).
 */
internal suspend fun startAccountCreationTask(
    api: AccountApi,
    requireCurrentUserUseCase: RequireCurrentUserUseCase,
    requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    handler: DefaultApiErrorHandler,
    loginFields: Map<String, String>,
    institutionId: InstitutionId?,
): TaskId? {
    val user = requireCurrentUserUseCase.run()
    val institution = institutionId ?: requirePrimaryInstitutionUseCase.run().id
    val response = api.createAccount(user.welnemexId, CreateAccountRequest(institution.id, loginFields)).await()
    return if (response.code in 200..299) {
        Either.catch { response.body(TaskIdResponse::class.java).taskId }.orNull()?.let(::TaskId)
    } else {
        handler.handleResponse(response)
        null
    }
}
