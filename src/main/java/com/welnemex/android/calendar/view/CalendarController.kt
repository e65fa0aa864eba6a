/*
 * Lays out months as a seven-column Epoxy grid. setMonths stores a month range and asks for a
 * rebuild, and buildModels then turns each month into a full-width title, weekday headers, leading
 * padding, one cell per day and trailing padding. Subclasses supply the concrete models through
 * the four abstract builders, and this class sets their span sizes and ids. Nothing appears until
 * bindToRecyclerView has attached the layout manager and adapter.
 */
package com.welnemex.android.calendar.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.welnemex.android.calendar.data.DayOfWeek
import com.welnemex.android.calendar.data.MonthWithYear
import com.welnemex.android.calendar.data.MonthWithYearRange
import com.welnemex.android.calendar.data.lastDayOfSameMonth
import com.welnemex.android.calendar.data.rangeTo
import org.joda.time.LocalDate

abstract class CalendarController : EpoxyController() {
    private var boundingMonths: MonthWithYearRange? = null

    init {
        // There is one span per weekday column, and the title fills all seven.
        setSpanCount(7)
    }

    abstract fun buildMonthModel(monthWithYear: MonthWithYear): EpoxyModel<*>
    abstract fun buildDayOfWeekModel(dayOfWeek: DayOfWeek): EpoxyModel<*>
    abstract fun buildCellModel(date: LocalDate): EpoxyModel<*>
    abstract fun buildEmptyCellModel(date: LocalDate): EpoxyModel<*>

    fun bindToRecyclerView(context: Context, recyclerView: RecyclerView) {
        recyclerView.layoutManager = CalendarLayoutManager(context).apply {
            // This shares the controller's lookup so that each model's span override reaches the
            // layout.
            spanSizeLookup = this@CalendarController.spanSizeLookup
        }
        recyclerView.adapter = adapter
    }

    fun setMonths(firstMonth: MonthWithYear, lastMonth: MonthWithYear) {
        this.boundingMonths = firstMonth..lastMonth
        requestModelBuild()
    }

    override fun buildModels() {
        val monthModels: List<EpoxyModel<*>> = boundingMonths?.flatMap {
            createModelsForMonth(it)
        } ?: emptyList()
        add(monthModels)
    }

    /**
     * The order of the parts matters, because padding makes day 1 land in its weekday column. Joda
     * numbers Monday as 1 and Sunday as 7. A month that starts on Wednesday gets 3 % 7 = 3 leading
     * cells (Sunday to Tuesday), and one that ends on Wednesday gets 1 until 4, which is 3
     * trailing cells. A Sunday start gets none.
     */
    private fun createModelsForMonth(it: MonthWithYear): List<EpoxyModel<*>> {
        val firstDayOfTheMonth = it.firstDayOfTheMonth()
        val lastDayOfTheMonth = firstDayOfTheMonth.lastDayOfSameMonth()

        return listOf(
            listOf(createMonthTitleModel(it)),
            DayOfWeek.values().map { dayOfWeek ->
                constructDayOfWeekModel(dayOfWeek, it)
            },
            padStartOfMonth(firstDayOfTheMonth),
            (firstDayOfTheMonth..lastDayOfTheMonth).map(::constructMonthCellModel),
            padEndOfMonth(lastDayOfTheMonth)
        ).flatten()
    }

    private fun createMonthTitleModel(monthWithYear: MonthWithYear): EpoxyModel<*> {
        return buildMonthModel(monthWithYear)
                .spanSizeOverride {
                    _, _, _ ->
                    7
                }
                .id(monthWithYear.month.toString(), monthWithYear.year.toLong())
    }

    private fun constructDayOfWeekModel(dayOfWeek: DayOfWeek, it: MonthWithYear) = buildDayOfWeekModel(dayOfWeek)
            .id("$dayOfWeek ${it.month}", it.year.toLong())

    private fun constructPaddingModel(date: LocalDate) = buildEmptyCellModel(date)
            .id("padding", date.toDate().time)

    private fun constructMonthCellModel(date: LocalDate) =
            buildCellModel(date).id("cell", date.toDate().time)

    // Fills the week row before the first day with the preceding days (weeks start on Sunday).
    private fun padStartOfMonth(firstDayOfMonth: LocalDate) =
            (firstDayOfMonth.dayOfWeek % 7).downTo(1).map { firstDayOfMonth.minusDays(it) }
            .map(::constructPaddingModel)

    // Fills the week row after the last day with the following days up to Saturday.
    private fun padEndOfMonth(lastDayOfTheMonth: LocalDate) =
            1.until(7 - lastDayOfTheMonth.dayOfWeek % 7).map { lastDayOfTheMonth.plusDays(it) }
            .map(::constructPaddingModel)
}
