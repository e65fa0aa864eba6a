/*
 * Effective-date sheet state: progress and error flags, a nullable non-empty list of dates, and
 * the selected date.
 */
package com.welnemex.android.ach.presentation.initiate

import arrow.core.NonEmptyList
import java.time.LocalDate

data class EffectiveDateSelectionSheetState(
    val showProgress: Boolean,
    val showError: Boolean,
    val effectiveDates: NonEmptyList<LocalDate>?,
    val selectedDate: LocalDate?
)
