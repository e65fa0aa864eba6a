package com.welnemex.android.organization.model

/**
 * The entitlements of one area, such as transfers or ACH, each on or off.
 */
data class EntitlementGroup(
    val name: String,
    val entitlements: List<Entitlement>,
) {
    data class Entitlement(val name: String, val enabled: Boolean)
}
