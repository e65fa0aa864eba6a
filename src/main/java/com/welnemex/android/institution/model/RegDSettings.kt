package com.welnemex.android.institution.model

/** Regulation D: how many restricted withdrawals a month the institution allows. */
data class RegDSettings(
    val countTotal: Int,
)
