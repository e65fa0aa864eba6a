package com.welnemex.android.alert.network

import kotlinx.serialization.Serializable

/**
 * The account alerts as users/{userId}/accounts/{accountId}/alerts lists them. Alert types are
 * AccountBalanceLow, AccountBalanceHigh, TransactionCredit, TransactionDebit and Deposit; channels
 * are Email, Sms and Push; amounts are decimal strings.
 */
@Serializable
data class NetworkAccountAlerts(
    val available: List<NetworkAvailableAccountAlert>,
    val configured: List<NetworkAccountAlert>,
)

@Serializable
data class NetworkAvailableAccountAlert(
    val alertType: String,
    val availableChannels: List<String>,
)

@Serializable
data class NetworkAccountAlert(
    val id: String,
    val alertType: String,
    val amount: String? = null,
    val channels: List<String>,
)

/**
 * The body that creates an alert (with its type) or changes one (without).
 */
@Serializable
data class NetworkAccountAlertBody(
    val alertType: String? = null,
    val amount: String? = null,
    val channels: List<String>,
)
