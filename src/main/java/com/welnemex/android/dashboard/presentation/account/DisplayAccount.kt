/*
 * Groups an account with the primary institution and sync status that the display helpers read
 * together, such as whether the account belongs to that institution.
 */
package com.welnemex.android.dashboard.presentation.account

import com.welnemex.android.account.model.Account
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.sync.model.SyncStatus

data class DisplayAccount(
    val account: Account,
    val primaryInstitution: PrimaryInstitution,
    val syncStatus: SyncStatus,
)
