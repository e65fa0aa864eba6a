/*
 * Receives the calendar's taps: a day tapped, then submitting the chosen day.
 */
package com.welnemex.grip.payment.process.startdate

import org.joda.time.LocalDate

interface PaymentStartDatePickerCallbacks {
    fun onStartDateClicked(date: LocalDate)
    fun onStartDateSubmitClicked()
}
