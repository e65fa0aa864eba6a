/*
 * Renames an account on the server for the current user. Only when the call succeeds is the
 * returned name written to local storage; failures pass through unchanged as the Left value.
 */
package com.welnemex.android.account.usecase

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.RenameAccountError
import com.welnemex.android.account.model.RenameAccountSuccess
import com.welnemex.android.account.network.AccountNetworkService
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

class RenameAccountUseCase(
    val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    val accountLocalDataSource: AccountLocalDataSource,
    val accountNetworkService: AccountNetworkService,
) {
    suspend fun run(
        accountId: AccountId,
        name: String,
    ): Either<RenameAccountError, RenameAccountSuccess> {
        // The current user is fetched before the request, and its welnemexId becomes the UserId
        // sent with the rename.
        val user = requireCurrentUserUseCase.run()
        return accountNetworkService.renameAccount(
            userId = UserId(user.welnemexId),
            accountId = accountId,
            newAccountName = name,
        ).map {
            // Store the name the server confirmed
            accountLocalDataSource.updateName(accountId, it.newAccountName)
            // Returns the server's success value unchanged after the local write.
            it
        }
    }
}
