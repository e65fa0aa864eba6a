/*
 * Decodes the accounts one user may reach and converts them to domain accounts, wrapping each
 * account id.
 */
package com.welnemex.android.organization.network

import com.welnemex.android.organization.model.OrganizationAccount
import com.welnemex.android.organization.model.OrganizationAccountId
import com.welnemex.android.organization.model.OrganizationUserAccounts
import com.welnemex.android.user.model.UserId
import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkOrganizationUserAccounts(val accounts: List<Account>) {
    @Serializable
    internal data class Account(val accountId: String, val name: String, val numbers: String)

    /**
     * The payload carries no user id, so the caller passes the one it asked for and it is stored
     * beside the accounts.
     */
    fun toDomain(userId: UserId) =
        OrganizationUserAccounts(
            userId = userId,
            accounts = accounts.map { OrganizationAccount(OrganizationAccountId(it.accountId), it.name, it.numbers) },
        )
}
