package com.welnemex.grip.payment.process.end

import com.welnemex.android.payment.model.AvailableDeliveryOptions
import com.welnemex.android.payment.model.DateModel
import org.joda.time.LocalDate

/**
 * The end of a recurring payment being chosen. An end date can be any day after the payment's
 * start (the date its payee's date model names), up to a year after it.
 */
data class PaymentEndModelState(
    val screen: PaymentEndOptionScreen = PaymentEndOptionScreen.LIST,
    override val selectExpirationDate: LocalDate? = null,
    override val selectedOccurrences: Int? = null,
    override val selectedOption: EndOption? = null,
    val deliveryOptions: AvailableDeliveryOptions? = null,
    val startProcessDate: LocalDate? = null,
    val startArrivalDate: LocalDate? = null,
) : PaymentEndSelectionViewState, PaymentEndDateCalendarViewState {

    private val startDate: LocalDate?
        get() = when (deliveryOptions?.dateModel) {
            DateModel.DUE_DATE -> startArrivalDate
            DateModel.PROCESSING_DATE -> startProcessDate
            null -> null
        } ?: deliveryOptions?.standardDeliveryDates?.firstOrNull()

    override val calendarRange: Pair<LocalDate, LocalDate>
        get() {
            val first = (startDate ?: LocalDate.now()).plusDays(1)
            return first to first.plusYears(1)
        }

    override val submitEnabled: Boolean
        get() = when (selectedOption) {
            EndOption.NEVER -> true
            EndOption.END_DATE -> selectExpirationDate != null
            EndOption.END_ON_FREQUENCY -> (selectedOccurrences ?: 0) > 0
            null -> false
        }
}
