package com.welnemex.android.organization.model

import com.welnemex.android.user.model.UserId

/**
 * The organization's accounts that one of its users may reach.
 */
data class OrganizationUserAccounts(
    val userId: UserId,
    val accounts: List<OrganizationAccount>,
)
