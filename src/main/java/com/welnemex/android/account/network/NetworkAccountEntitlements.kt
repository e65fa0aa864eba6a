package com.welnemex.android.account.network

import com.welnemex.android.account.model.AccountEntitlements
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.InstitutionLink

/**
 * One account's entitlements as the API sends them, with the institution links that belong to the
 * account.
 */
data class NetworkAccountEntitlements(
    val accountId: AccountId,
    val zelle: Boolean,
    val links: List<InstitutionLink>,
) {
    fun toAccountEntitlements() = AccountEntitlements(accountId, zelle)
}
