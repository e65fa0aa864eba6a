/*
 * Holds the trip's start and end as calendar days and converts between them and Date in the
 * device's default zone. The view model seeds both days from the given dates, or from today, and
 * each selection replaces one day through update. Example: seeded dates that start in the past
 * leave confirm disabled until a start of today or later is picked.
 */
package com.welnemex.grip.travelnotice.presentation

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

data class TravelNoticesDateSelectionViewState(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val today: LocalDate,
) {
    /** A trip starts today or later and ends on or after its start. */
    val isConfirmEnabled: Boolean
        get() = !startDate.isBefore(today) && !endDate.isBefore(startDate)

    fun startAsDate(): Date = startDate.toDate()

    fun endAsDate(): Date = endDate.toDate()

    /**
     * Midnight at the start of the day in the default zone, so a round trip through Date in the
     * same zone keeps the day.
     */
    private fun LocalDate.toDate(): Date = Date.from(atStartOfDay(ZoneId.systemDefault()).toInstant())
}

/** The dates of a trip, starting from the given ones or from today. */
class TravelNoticesDateSelectionViewModel(dates: Pair<Date, Date>?, today: LocalDate) : ViewModel() {

    val viewState = NonNullMutableLiveData(
        TravelNoticesDateSelectionViewState(
            startDate = dates?.first?.toLocalDate() ?: today,
            endDate = dates?.second?.toLocalDate() ?: today,
            today = today,
        )
    )

    fun onStartDateSelected(date: LocalDate) = viewState.update { copy(startDate = date) }

    fun onEndDateSelected(date: LocalDate) = viewState.update { copy(endDate = date) }

    /**
     * Drops the time of day in the default zone; the same Date read in another zone near midnight
     * may give another day.
     */
    private fun Date.toLocalDate(): LocalDate = toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
}
