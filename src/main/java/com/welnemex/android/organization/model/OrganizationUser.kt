package com.welnemex.android.organization.model

import com.welnemex.android.user.model.AdminLevel
import com.welnemex.android.user.model.OrganizationUserStatus
import com.welnemex.android.user.model.UserId

/**
 * A user of the organization as its administrators see them.
 */
data class OrganizationUser(
    val id: UserId,
    val name: String,
    val alias: String?,
    val email: String?,
    val adminLevel: AdminLevel,
    val status: OrganizationUserStatus,
)
