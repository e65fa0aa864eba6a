/*
 * Finds one account alert through the repository's kept alerts and turns a missing alert into a
 * Left. It does this with foundAs, which the user alert lookup also uses.
 */
package com.welnemex.android.alertconfig.usecase

import arrow.core.Either
import arrow.core.flatMap
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.alertconfig.repository.AccountAlertRepository

class GetAccountAlertSingleUseCase(
    private val accountAlertRepository: AccountAlertRepository,
) : GetAccountAlertUseCase {
    /**
     * Two kinds of failure share one Left. A failed fetch keeps its own Throwable, while
     * Right(null) becomes a NoSuchElementException that names the type id.
     */
    override suspend fun getAlert(accountId: AccountId, alertTypeId: String): Either<Throwable, Alert> =
        accountAlertRepository.getAlert(accountId, alertTypeId).flatMap { it.foundAs(alertTypeId) }
}

/**
 * Right(this) for a found alert, else a Left naming the alert type.
 */
internal fun Alert?.foundAs(alertTypeId: String): Either<Throwable, Alert> =
    this?.let { Either.Right(it) } ?: Either.Left(NoSuchElementException("No alert of type $alertTypeId"))
