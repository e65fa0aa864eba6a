package com.welnemex.android.payment.signin.usecase

import arrow.core.Either
import com.welnemex.android.account.usecase.CreateAccountUseCase
import com.welnemex.android.network.model.TaskResult
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull

/**
 * Links the user's separate bill pay at sign-in by signing in there with its own username and
 * password; the server's task signs in at the primary institution's bill pay.
 */
class BillPaySignInUseCase(private val createAccountUseCase: CreateAccountUseCase) {

    /** Whether the bill pay sign-in task ended in success. */
    suspend fun run(username: String, password: String): Boolean =
        createAccountUseCase.run(loginFields = mapOf(USERNAME to username, PASSWORD to password))
            .filterIsInstance<Either.Left<TaskResult>>()
            .firstOrNull()?.value is TaskResult.Success

    private companion object {
        const val USERNAME = "username"
        const val PASSWORD = "password"
    }
}
