package com.welnemex.grip.payment.process.startdate

import org.joda.time.LocalDate

/** The dates the calendar marks; the date the user picks is the primary one. */
data class PaymentStartDatePickerSelectedDates(
    val processingDate: LocalDate?,
    val arrivalDate: LocalDate,
    val showProcessingAsPrimarySelection: Boolean,
)
