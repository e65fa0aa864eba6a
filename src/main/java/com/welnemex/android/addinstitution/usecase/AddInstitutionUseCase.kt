package com.welnemex.android.addinstitution.usecase

import arrow.core.Either
import com.welnemex.android.account.usecase.CreateAccountUseCase
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.model.TaskResult
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull

/**
 * Adds an institution by signing in there with the user's username and password there, and waits
 * for the server task that links its accounts to end.
 */
class AddInstitutionUseCase(private val createAccountUseCase: CreateAccountUseCase) {

    enum class AddInstitutionResult {
        Added,
        Failed,
    }

    suspend fun run(institutionId: InstitutionId, username: String, password: String): AddInstitutionResult {
        val end = createAccountUseCase.run(
            loginFields = mapOf(USERNAME to username, PASSWORD to password),
            institutionId = institutionId,
        ).filterIsInstance<Either.Left<TaskResult>>().firstOrNull()?.value
        return if (end is TaskResult.Success) AddInstitutionResult.Added else AddInstitutionResult.Failed
    }

    private companion object {
        const val USERNAME = "username"
        const val PASSWORD = "password"
    }
}
