package com.welnemex.android.institution.model

/**
 * Regulation D: how many restricted withdrawals a month the institution allows, and its text about
 * those limits.
 */
data class RegDSettings(
    val countTotal: Int,
    val limitsText: String,
)
