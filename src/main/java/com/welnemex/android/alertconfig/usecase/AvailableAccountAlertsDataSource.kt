/*
 * An account-keyed source that reads an account's alerts with their categories and writes one
 * alert type's channel settings.
 */
package com.welnemex.android.alertconfig.usecase

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.model.AlertChannelSettings
import com.welnemex.android.alertconfig.repository.AccountAlertsData

/**
 * The alerts available for the current user's accounts.
 */
interface AvailableAccountAlertsDataSource {
    suspend fun getAccountAlerts(accountId: AccountId): Either<Throwable, AccountAlertsData>

    /**
     * Right(Unit) only confirms the write; it carries no updated alert.
     */
    suspend fun updateAccountAlert(
        accountId: AccountId,
        alertTypeId: String,
        channelSettings: AlertChannelSettings,
    ): Either<Throwable, Unit>
}
