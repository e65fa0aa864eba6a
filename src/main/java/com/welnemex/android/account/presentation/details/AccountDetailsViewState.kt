/*
 * Pairs an optional account overview with the current sync status for the details screen.
 */
package com.welnemex.android.account.presentation.details

import arrow.core.Option
import com.welnemex.android.sync.model.SyncStatus

data class AccountDetailsViewState(
    val accountOverview: Option<AccountOverviewVo>,
    val syncStatus: SyncStatus
)
