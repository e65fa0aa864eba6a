package com.welnemex.android.alertconfig.usecase

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.model.Alert

interface GetAccountAlertUseCase {
    /**
     * Left when the alerts can't be had or the account has no alert of this type.
     */
    suspend fun getAlert(accountId: AccountId, alertTypeId: String): Either<Throwable, Alert>
}
