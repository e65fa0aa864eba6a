/*
 * Supplies this app's month header, weekday and empty-cell models to the calendar controller. It
 * also finds where a given month's header sits in the adapter's current model list.
 */
package com.welnemex.grip.common.view.calendar

import com.welnemex.android.calendar.data.DayOfWeek
import com.welnemex.android.calendar.data.MonthWithYear
import com.welnemex.android.calendar.data.toMonthWithYear
import com.welnemex.android.calendar.view.CalendarController
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.grip.R
import org.joda.time.LocalDate

abstract class BaseCalendarController : CalendarController() {
    /**
     * Returns the index of the first CalendarMonthModel whose monthWithYear equals the date's
     * month and year. If no header matches, indexOfFirst gives -1, and this method turns that into
     * null.
     */
    fun indexOfMonthHeader(date: LocalDate): Int? {
        return adapter.copyOfModels.indexOfFirst {
            (it as? CalendarMonthModel)?.monthWithYear == date.toMonthWithYear()
        }.let { if (it < 0) null else it }
    }

    override fun buildMonthModel(monthWithYear: MonthWithYear): CalendarMonthModel {
        return CalendarMonthModel(monthWithYear = monthWithYear)
    }

    override fun buildDayOfWeekModel(dayOfWeek: DayOfWeek): CalendarDayOfWeekModel {
        return CalendarDayOfWeekModel(dayOfWeek = dayOfWeek)
    }

    override fun buildEmptyCellModel(date: LocalDate): SingleViewEpoxyModel {
        return SingleViewEpoxyModel(rowLayout = R.layout.model_calendar_empty_cell)
    }
}
