package com.welnemex.grip.payment.process.startdate

import com.welnemex.android.payment.model.RushOptionChoice
import org.joda.time.LocalDate

/** The start a payment was given: one of the offered delivery choices, or a day picked in the calendar. */
sealed class StartDateOption {
    data class OneTimeDeliveryOption(val rushOptionChoice: RushOptionChoice) : StartDateOption()
    data class ExactDate(val processingDate: LocalDate, val arrivalDate: LocalDate) : StartDateOption()
}
