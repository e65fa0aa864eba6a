package com.welnemex.android.ach.legacy.model

import org.joda.time.LocalDate

/**
 * How a batch is to be initiated: on which date, from which offset account when the batch allows
 * one, and whether its amounts go back to zero afterwards.
 */
data class BatchInitiationRequest(
    val resetAmountToZero: Boolean,
    val effectiveDate: LocalDate,
    val offsetAccount: AchOffsetAccount?,
)
