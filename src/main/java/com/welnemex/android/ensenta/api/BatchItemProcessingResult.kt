/*
 * Converts one batch item's processing result into the domain model and adds front and back image
 * links built from the caller's base URL, user, batch and item number.
 */
package com.welnemex.android.ensenta.api

import java.time.Clock

/**
 * The clock is used only for the time-zone header on the image requests; amount must be numeric
 * text or parsing throws.
 */
internal fun BatchItemProcessingResult.toDomain(
    baseUrl: String,
    userId: String,
    batchId: String,
    itemNumber: Int,
    clock: Clock
) = com.welnemex.android.ensenta.model.BatchItemProcessingResult(
    fundsAvailabilityDate = fundsAvailabilityText,
    amount = amount.toBigDecimal(),
    checkNumber = checkNumber,
    riskFactors = riskFactors?.map { it.toDomain() },
    depositItemImages = batchItemDepositItemImages(baseUrl, userId, batchId, itemNumber, clock)
)

@kotlinx.serialization.Serializable
internal data class BatchItemProcessingResult(
    val fundsAvailabilityText: String? = null,
    val amount: String,
    val checkNumber: String? = null,
    val riskFactors: List<RiskFactor>? = null
)
