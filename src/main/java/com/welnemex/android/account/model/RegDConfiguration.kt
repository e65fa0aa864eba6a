package com.welnemex.android.account.model

/**
 * Regulation D withdrawal limits: whether the account is restricted and how many limited
 * withdrawals were made, when known.
 */
data class RegDConfiguration(
    val restricted: Boolean,
    val count: Int?,
)
