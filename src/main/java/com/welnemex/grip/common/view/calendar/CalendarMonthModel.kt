/*
 * Shows a month header that joins the month's localized name with its year number. bind picks a
 * string resource for the Month, and the holder supplies the TextView from model_calendar_month.
 */
package com.welnemex.grip.common.view.calendar

import android.view.View
import android.widget.TextView
import com.welnemex.android.calendar.data.Month
import com.welnemex.android.calendar.data.MonthWithYear
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

/**
 * monthWithYear is public because BaseCalendarController.indexOfMonthHeader reads it to locate
 * this header among the adapter's models.
 */
data class CalendarMonthModel(
    val monthWithYear: MonthWithYear
) : RecyclerModel<CalendarMonthModel.CalendarMonthHolder>() {

    override fun bind(holder: CalendarMonthHolder) {
        holder.monthText.apply {
            // The when has no else branch and its value is assigned, so it must name every Month
            // constant. A new constant breaks compilation until it is mapped.
            val monthLabelId = when (monthWithYear.month) {
                Month.JANUARY -> R.string.january
                Month.FEBRUARY -> R.string.february
                Month.MARCH -> R.string.march
                Month.APRIL -> R.string.april
                Month.MAY -> R.string.may
                Month.JUNE -> R.string.june
                Month.JULY -> R.string.july
                Month.AUGUST -> R.string.august
                Month.SEPTEMBER -> R.string.september
                Month.OCTOBER -> R.string.october
                Month.NOVEMBER -> R.string.november
                Month.DECEMBER -> R.string.december
            }
            // The month name and the year are passed as two arguments to the two_args_with_space
            // resource, so that resource decides how they are joined.
            text = context.getString(
                R.string.two_args_with_space, context.getString(monthLabelId),
                monthWithYear.year.toString()
            )
        }
    }

    override fun createNewHolder() = CalendarMonthHolder()

    override fun getDefaultLayout() = R.layout.model_calendar_month

    class CalendarMonthHolder : RecyclerHolder() {
        lateinit var monthText: TextView

        /**
         * bind reads monthText, so this lookup must run first.
         */
        override fun bindView(itemView: View) {
            monthText = itemView.findViewById(R.id.monthText)
        }
    }
}
