/*
 * Holds one selectable account; the getters below are aliases that return the constructor fields
 * unchanged, so accountNumber is the masked number too.
 */
package com.welnemex.android.ensenta.model

import java.math.BigDecimal

/**
 * An account that Ensenta can deposit checks into.
 */
data class Account(
    val accountId: Int,
    val accountIndex: Int,
    val maskedAccountNumber: String,
    val accountName: String,
    val availableBalance: BigDecimal,
    val sortIndex: Int
) {
    val id: Int get() = accountId
    val index: Int get() = accountIndex
    val name: String get() = accountName
    val balance: BigDecimal get() = availableBalance
    val accountNumber: String get() = maskedAccountNumber
}
