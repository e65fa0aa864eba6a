/*
 * Carries seven optional amount fields, kept as strings, for kotlinx.serialization.
 */
package com.welnemex.android.account.network

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input missing any key still decodes, and values stay unparsed
 * strings.
 */
@Serializable
data class NetworkAvailableBalanceCalculationIncludes(
    val holdAmount: String? = null,
    val floatAmount: String? = null,
    val accruedInterest: String? = null,
    val availableSweepAmount: String? = null,
    val overdraftProtectionAmount: String? = null,
    val overdraftLimit: String? = null,
    val bounceProtectionAmount: String? = null,
)
