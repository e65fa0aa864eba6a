package com.welnemex.android.organization.model

import com.welnemex.android.user.model.AdminLevel
import com.welnemex.android.user.model.OrganizationUserStatus
import com.welnemex.android.user.model.UserId

/**
 * A user of the organization as its administrators see them.
 */
data class OrganizationUser(
    val id: UserId,
    val firstName: String,
    val lastName: String,
    val preferredName: String?,
    val photoUrl: String?,
    val alias: String?,
    val email: String?,
    val adminLevel: AdminLevel,
    val status: OrganizationUserStatus,
) {
    /** The preferred name when the user has one, else the first and last names. */
    val name: String
        get() = preferredName ?: "$firstName $lastName"
}
