/*
 * Holds everything the calendar screen reads: title, range, marked and selectable days, the
 * processing and arrival labels, the header, and how each marked date is styled.
 */
package com.welnemex.grip.payment.process.startdate

import android.graphics.Typeface
import com.welnemex.android.common.ui.StringProvider
import org.joda.time.LocalDate

interface PaymentStartDatePickerViewState {
    val calendarTitle: StringProvider?
    val calendarRange: Pair<LocalDate, LocalDate>?
    val displayCalendarDates: PaymentStartDatePickerSelectedDates?
    val selectableCalendarDates: List<LocalDate>
    val processingText: StringProvider?
    val arrivalText: StringProvider?
    val showMultipleDateSelection: Boolean
    val headerText: StringProvider?
    val processingCircleDrawable: Int
    val processingTextColor: Int
    val processingTextTypeFace: Typeface
    val arrivalCircleDrawable: Int
    val arrivalTextColor: Int
    val arrivalTextTypeFace: Typeface
}
