/*
 * Supplies the calendar day cells for picking a payment end date. populate stores the allowed
 * range and the current choice, then shows every month from the range start to its end.
 * buildCellModel turns each date it is given into a cell, comparing it against that stored state.
 */
package com.welnemex.grip.payment.process.end

import com.airbnb.epoxy.EpoxyModel
import com.welnemex.android.calendar.data.rangeTo
import com.welnemex.android.calendar.data.toMonthWithYear
import com.welnemex.grip.common.view.calendar.BaseCalendarController
import org.joda.time.LocalDate

class PaymentEndDateSelectionController(
    private val cellClickListener: (LocalDate) -> Unit
) : BaseCalendarController() {

    private var calendarRange: ClosedRange<LocalDate>? = null
    private var selectedDate: LocalDate? = null

    fun populate(calendarRange: Pair<LocalDate, LocalDate>, selectedDate: LocalDate?) {
        // The range is closed, so both end dates can be chosen; for a range from Mar 3 to Apr 10,
        // Mar 1 and 2 appear in March but are not selectable.
        this.calendarRange = (calendarRange.first..calendarRange.second)
        this.selectedDate = selectedDate
        setMonths(calendarRange.first.toMonthWithYear(), calendarRange.second.toMonthWithYear())
    }

    override fun buildCellModel(date: LocalDate): EpoxyModel<*> {
        return PaymentEndDateSelectionCellModel(
            date,
            date == selectedDate,
            calendarRange?.contains(date) ?: false,
            cellClickListener
        )
    }
}
