package com.welnemex.android.account.network

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.RenameAccountError
import com.welnemex.android.account.model.RenameAccountSuccess
import com.welnemex.android.user.model.UserId

interface AccountNetworkService {

    /**
     * Asks the server to rename the account; the success carries the name the server stored.
     */
    suspend fun renameAccount(
        userId: UserId,
        accountId: AccountId,
        newAccountName: String
    ): Either<RenameAccountError, RenameAccountSuccess>
}
