/*
 * Maps serialized account data into the domain Account, passing fields through unchanged except
 * the balance.
 */
package com.welnemex.android.ensenta.api

/**
 * availableBalance is parsed with toBigDecimal, so "12.50" becomes 12.50 and non-numeric text
 * throws NumberFormatException.
 */
internal fun Account.toDomain() = com.welnemex.android.ensenta.model.Account(
    accountId = accountId,
    accountIndex = accountIndex,
    maskedAccountNumber = maskedAccountNumber,
    accountName = accountName,
    availableBalance = availableBalance.toBigDecimal(),
    sortIndex = sortIndex
)

@kotlinx.serialization.Serializable
internal data class Account(
    val accountId: Int,
    val accountIndex: Int,
    val maskedAccountNumber: String,
    val accountName: String,
    val availableBalance: String,
    val sortIndex: Int
)
