/*
 * Shows one weekday label in the calendar header row. bind maps the DayOfWeek to a string resource
 * and sets it on the holder's TextView, and the holder finds that view by id in
 * model_calendar_day_of_week.
 */
package com.welnemex.grip.common.view.calendar

import android.view.View
import android.widget.TextView
import com.welnemex.android.calendar.data.DayOfWeek
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

/**
 * As a data class, equals and hashCode depend only on dayOfWeek.
 */
data class CalendarDayOfWeekModel(
    private val dayOfWeek: DayOfWeek
) : RecyclerModel<CalendarDayOfWeekModel.CalendarDayOfWeekHolder>() {

    /**
     * The when is an argument expression with no else branch, so it must cover every DayOfWeek
     * constant. Adding a constant fails compilation until it gets a label.
     */
    override fun bind(holder: CalendarDayOfWeekHolder) {
        holder.dayText.apply {
            setText(
                when (dayOfWeek) {
                    DayOfWeek.SUNDAY -> R.string.sunday_calendar_label
                    DayOfWeek.MONDAY -> R.string.monday_calendar_label
                    DayOfWeek.TUESDAY -> R.string.tuesday_calendar_label
                    DayOfWeek.WEDNESDAY -> R.string.wednesday_calendar_label
                    DayOfWeek.THURSDAY -> R.string.thursday_calendar_label
                    DayOfWeek.FRIDAY -> R.string.friday_calendar_label
                    DayOfWeek.SATURDAY -> R.string.saturday_calendar_label
                }
            )
        }
    }

    override fun createNewHolder() = CalendarDayOfWeekHolder()

    override fun getDefaultLayout() = R.layout.model_calendar_day_of_week

    class CalendarDayOfWeekHolder : RecyclerHolder() {
        lateinit var dayText: TextView

        /**
         * bind reads dayText, so this assignment must run first. Reading the lateinit field
         * earlier throws UninitializedPropertyAccessException.
         */
        override fun bindView(itemView: View) {
            dayText = itemView.findViewById(R.id.dayText)
        }
    }
}
