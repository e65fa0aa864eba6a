package com.welnemex.android.account.network

/**
 * The entitlements of every account of the user.
 */
data class AccountEntitlementsResultsVo(
    val entitlements: List<NetworkAccountEntitlements>
)
