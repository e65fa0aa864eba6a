/*
 * Holds one composable lambda that renders AchCalendarBottomSheet with fixed inputs: the
 * effective-date title, the load-failure message, two false flags, nineteen dates, a selected date
 * and three no-op callbacks.
 */
package com.welnemex.android.ach.view.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import arrow.core.nonEmptyListOf
import com.welnemex.android.ach.R
import java.time.LocalDate

internal object ComposableSingletons {

    /**
     * nonEmptyListOf ensures the sheet gets at least one date, and the selected 2022-06-24 is the
     * list's eighth entry.
     */
    val lambda1: @Composable () -> Unit = {
        AchCalendarBottomSheet(
            stringResource(id = R.string.effective_date),
            stringResource(id = R.string.failed_to_load_effective_dates),
            false,
            false,
            nonEmptyListOf(
                LocalDate.of(2022, 6, 15),
                LocalDate.of(2022, 6, 16),
                LocalDate.of(2022, 6, 17),
                LocalDate.of(2022, 6, 20),
                LocalDate.of(2022, 6, 21),
                LocalDate.of(2022, 6, 22),
                LocalDate.of(2022, 6, 23),
                LocalDate.of(2022, 6, 24),
                LocalDate.of(2022, 6, 27),
                LocalDate.of(2022, 6, 28),
                LocalDate.of(2022, 6, 29),
                LocalDate.of(2022, 6, 30),
                LocalDate.of(2022, 7, 1),
                LocalDate.of(2022, 7, 5),
                LocalDate.of(2022, 7, 6),
                LocalDate.of(2022, 7, 7),
                LocalDate.of(2022, 7, 8),
                LocalDate.of(2022, 7, 11),
                LocalDate.of(2022, 7, 12)
            ),
            LocalDate.of(2022, 6, 24),
            {},
            {},
            {}
        )
    }
}
