package com.welnemex.android.user.network

import com.welnemex.android.user.model.AdminLevel
import com.welnemex.android.user.model.Organization
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.OrganizationUserStatus

/**
 * A business user's organization as the user endpoint sends it; the level and status are the
 * server's names, such as "Admin" or "PasswordExpired".
 */
data class NetworkOrganization(
    val organizationId: String,
    val userOrganizationAdminLevel: String?,
    val userOrganizationStatus: String?
)

/** A level or status this client doesn't know becomes NOT_RECOGNIZED_BY_CLIENT. */
fun NetworkOrganization.toDomain() = Organization(
    organizationId = OrganizationId(organizationId),
    userOrganizationAdminLevel = AdminLevel.values()
        .firstOrNull { it.name.replace("_", "").equals(userOrganizationAdminLevel, ignoreCase = true) }
        ?: AdminLevel.NOT_RECOGNIZED_BY_CLIENT,
    userOrganizationStatus = OrganizationUserStatus.values()
        .firstOrNull { it.name.replace("_", "").equals(userOrganizationStatus, ignoreCase = true) }
        ?: OrganizationUserStatus.NOT_RECOGNIZED_BY_CLIENT
)
