/*
 * Holds the selection and selectable dates for a calendar and builds one cell model per date for
 * BaseCalendarController. populate stores the selectable dates and maps the processing and arrival
 * dates onto primary and secondary selection. It then sets the month range. buildCellModel
 * compares each date with these fields, and every cell shares the controller's click listener.
 */
package com.welnemex.grip.payment.process.startdate

import com.airbnb.epoxy.EpoxyModel
import com.welnemex.android.calendar.data.toMonthWithYear
import com.welnemex.grip.common.view.calendar.BaseCalendarController
import org.joda.time.LocalDate

class PaymentStartDateSelectionController(
    private val cellClickListener: (LocalDate) -> Unit
) : BaseCalendarController() {

    private var primarySelectedDate: LocalDate? = null
    private var secondarySelectedDate: LocalDate? = null
    /**
     * Stays null until populate runs, and while it is null every cell is built as non-selectable.
     */
    private var selectableDates: List<LocalDate>? = null

    fun populate(
        calendarRange: Pair<LocalDate, LocalDate>,
        selectableDates: List<LocalDate>,
        selectedDates: PaymentStartDatePickerSelectedDates?
    ) {
        this.selectableDates = selectableDates
        // The date shown as primary selection depends on which date the user is picking
        val dates = selectedDates?.let {
            if (it.showProcessingAsPrimarySelection) {
                it.processingDate to it.arrivalDate
            } else {
                it.arrivalDate to it.processingDate
            }
        }
        // When selectedDates is null, both fields become null and no cell is highlighted.
        primarySelectedDate = dates?.first
        secondarySelectedDate = dates?.second

        // The fields are assigned before the months are set, so cells built for this range read
        // the new selection.
        setMonths(
            calendarRange.first.toMonthWithYear(),
            calendarRange.second.toMonthWithYear()
        )
    }

    fun currentSelectedDate() = primarySelectedDate

    override fun buildCellModel(date: LocalDate): EpoxyModel<*> =
        PaymentStartDateSelectionCellModel(
            date = date,
            isPrimarySelectedDate = date == primarySelectedDate,
            isSecondarySelectedDate = date == secondarySelectedDate,
            isSelectable = selectableDates?.contains(date) == true,
            cellClickListener = cellClickListener
        )
}
