/*
 * Holds one immutable snapshot of account-list data, with sync status keyed by account id; as a
 * data class it gets generated equals and copy, so an updated state is built by copying with
 * changed fields.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.sync.model.SyncStatus

data class AccountListModelState(
    val activeAccounts: List<Account>,
    val institutions: List<Institution>,
    val primaryInstitution: PrimaryInstitution,
    val hasAccounts: Boolean,
    val accountSyncStatus: Map<AccountId, SyncStatus>,
    val navigateToNewAddInstitutionFlow: Boolean,
)
