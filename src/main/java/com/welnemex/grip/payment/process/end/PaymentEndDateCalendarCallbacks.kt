/*
 * Reports the end date tapped in the end-date calendar.
 */
package com.welnemex.grip.payment.process.end

import org.joda.time.LocalDate

interface PaymentEndDateCalendarCallbacks {
    fun onEndDateClicked(date: LocalDate)
}
