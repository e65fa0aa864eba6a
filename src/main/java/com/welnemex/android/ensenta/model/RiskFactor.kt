package com.welnemex.android.ensenta.model

data class RiskFactor(
    val code: String,
    val message: String
)
