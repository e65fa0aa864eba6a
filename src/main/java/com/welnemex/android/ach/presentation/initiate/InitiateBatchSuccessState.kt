/*
 * Pairs the effective date with the confirmation number of an initiated batch.
 */
package com.welnemex.android.ach.presentation.initiate

import java.time.LocalDate

data class InitiateBatchSuccessState(
    val effectiveDate: LocalDate,
    val confirmationNumber: String,
)
