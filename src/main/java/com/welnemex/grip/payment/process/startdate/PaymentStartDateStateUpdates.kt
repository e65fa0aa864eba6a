/*
 * Builds reducer functions over PaymentStartDateModelState. Each factory returns a lambda that
 * copies the state with one change, and the caller applies them to its current state.
 * setSelectedCalendarDate reads availableDeliveryOptions with !!, so setAvailableDeliveryOptions
 * must have stored non-null options first, or the lambda throws NullPointerException.
 */
package com.welnemex.grip.payment.process.startdate

import com.welnemex.android.payment.model.AvailableDeliveryOptions
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.RushOptionChoice
import org.joda.time.LocalDate

object PaymentStartDateStateUpdates {

    fun setAvailableDeliveryOptions(
        options: AvailableDeliveryOptions?
    ): (PaymentStartDateModelState) -> PaymentStartDateModelState = { state ->
        state.copy(availableDeliveryOptions = options)
    }

    fun showCalendarDatePicker(): (PaymentStartDateModelState) -> PaymentStartDateModelState = { state ->
        state.copy(screen = PaymentStartDateScreen.CALENDAR_DATE_PICKER)
    }

    fun setSelectedRushOptionChoice(option: RushOptionChoice): (PaymentStartDateModelState) -> PaymentStartDateModelState = { state ->
        state.copy(selectedStartDateOption = StartDateOption.OneTimeDeliveryOption(option))
    }

    fun setSelectedCalendarDate(date: LocalDate): (PaymentStartDateModelState) -> PaymentStartDateModelState = { state ->
        state.copy(selectedStartDateOption = determineSelectedCalendarDates(date, state.availableDeliveryOptions!!))
    }

    // Derives the processing and arrival dates from the tapped date, depending on whether it is a processing or a due date
    private fun determineSelectedCalendarDates(calendarDate: LocalDate, deliveryOptions: AvailableDeliveryOptions): StartDateOption.ExactDate {
        // single throws if the tapped date is missing from the list or appears more than once.
        val selectedDate = deliveryOptions.standardDeliveryDates.single { it == calendarDate }
        // Because single proved the date is unique, indexOf returns its only position.
        val selectedIndex = deliveryOptions.standardDeliveryDates.indexOf(selectedDate)

        // Example: six dates d0..d5 with an offset of 2. Under PROCESSING_DATE, tapping d1 gives
        // processing d1 and arrival d3. Under DUE_DATE, tapping d3 gives processing index 1 (d1)
        // and arrival d3.
        val processingIndex = when (deliveryOptions.dateModel) {
            DateModel.PROCESSING_DATE -> selectedIndex
            DateModel.DUE_DATE -> selectedIndex - deliveryOptions.estimatedStandardDeliveryOffsetForArrival
        }
        // If the tapped date lies within the offset of the list's start (DUE_DATE) or end
        // (PROCESSING_DATE), the index falls outside the list and indexing throws.
        val processingDate = deliveryOptions.standardDeliveryDates[processingIndex]

        val arrivalIndex = when (deliveryOptions.dateModel) {
            DateModel.PROCESSING_DATE -> selectedIndex + deliveryOptions.estimatedStandardDeliveryOffsetForArrival
            DateModel.DUE_DATE -> selectedIndex
        }
        val arrivalDate = deliveryOptions.standardDeliveryDates[arrivalIndex]

        return StartDateOption.ExactDate(
            processingDate = processingDate,
            arrivalDate = arrivalDate
        )
    }
}
