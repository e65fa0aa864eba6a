/*
 * Carries one processed check's amount and image locations, plus its optional availability date,
 * check number and risk factors.
 */
package com.welnemex.android.ensenta.model

import java.math.BigDecimal

data class BatchItemProcessingResult(
    val fundsAvailabilityDate: String?,
    val amount: BigDecimal,
    val checkNumber: String?,
    val riskFactors: List<RiskFactor>?,
    val depositItemImages: DepositItemImages
)
