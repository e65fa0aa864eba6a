package com.welnemex.android.institution.model

/** One balance the institution shows for an account, under its own label. */
data class InstitutionBalanceSettings(
    val type: BalanceType,
    val label: String,
    val primary: Boolean,
    /** Whether the balance is listed among an account's secondary balances. */
    val visible: Boolean = true,
)
