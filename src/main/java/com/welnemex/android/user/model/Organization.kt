package com.welnemex.android.user.model

/** The organization a business user belongs to, with the user's level and status in it. */
data class Organization(
    val organizationId: OrganizationId,
    val userOrganizationAdminLevel: AdminLevel,
    val userOrganizationStatus: OrganizationUserStatus
)
