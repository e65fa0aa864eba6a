/*
 * Decodes the organization's users and converts each to a domain user. It wraps the id and turns
 * the admin level and status strings into enum values by case-insensitive name.
 */
package com.welnemex.android.organization.network

import com.welnemex.android.organization.model.OrganizationUser
import com.welnemex.android.user.model.AdminLevel
import com.welnemex.android.user.model.OrganizationUserStatus
import com.welnemex.android.user.model.UserId
import kotlinx.serialization.Serializable

/**
 * A level of "admin" or "ADMIN" becomes ADMIN. A spelling that no enum name matches, such as
 * "owner", takes the not-recognized value instead of failing the whole list.
 */
@Serializable
internal data class NetworkOrganizationUsers(val users: List<User>) {
    /**
     * Id, names, admin level and status must be present; the other keys may be missing and then
     * decode as null.
     */
    @Serializable
    internal data class User(
        val id: String,
        val firstName: String,
        val lastName: String,
        val preferredName: String? = null,
        val photoUrl: String? = null,
        val alias: String? = null,
        val email: String? = null,
        val adminLevel: String,
        val status: String,
    )

    /**
     * Levels and statuses this app doesn't know are kept as not recognized.
     */
    fun toDomain(): List<OrganizationUser> =
        users.map { user ->
            OrganizationUser(
                id = UserId(user.id),
                firstName = user.firstName,
                lastName = user.lastName,
                preferredName = user.preferredName,
                photoUrl = user.photoUrl,
                alias = user.alias,
                email = user.email,
                adminLevel = AdminLevel.values().firstOrNull { it.name.equals(user.adminLevel, ignoreCase = true) }
                    ?: AdminLevel.NOT_RECOGNIZED_BY_CLIENT,
                status = OrganizationUserStatus.values().firstOrNull { it.name.equals(user.status, ignoreCase = true) }
                    ?: OrganizationUserStatus.NOT_RECOGNIZED_BY_CLIENT,
            )
        }
}
