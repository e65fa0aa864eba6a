/*
 * Decodes the service's entitlement groups and turns them into the domain's groups, keeping each
 * group's order, names and on/off flags as received.
 */
package com.welnemex.android.organization.network

import com.welnemex.android.organization.model.EntitlementGroup
import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkEntitlementGroups(val groups: List<Group>) {
    @Serializable
    internal data class Group(val name: String, val entitlements: List<Entitlement>)

    @Serializable
    internal data class Entitlement(val name: String, val enabled: Boolean)

    fun toDomain(): List<EntitlementGroup> =
        groups.map { group ->
            EntitlementGroup(group.name, group.entitlements.map { EntitlementGroup.Entitlement(it.name, it.enabled) })
        }
}
