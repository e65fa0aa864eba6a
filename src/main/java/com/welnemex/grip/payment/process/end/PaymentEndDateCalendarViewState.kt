/*
 * Holds what the end-date calendar needs: the selectable date range and the current selection.
 */
package com.welnemex.grip.payment.process.end

import org.joda.time.LocalDate

interface PaymentEndDateCalendarViewState {
    val calendarRange: Pair<LocalDate, LocalDate>
    val selectExpirationDate: LocalDate?
}
