/*
 * Derives the day-of-month picker's texts, disabled days and submit state from the selected
 * frequency, the chosen days and the delivery options. Only the constructor values are stored, and
 * every other property is computed on each read.
 */
package com.welnemex.grip.payment.process.frequency

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.payment.model.AvailableDeliveryOptions
import com.welnemex.grip.R
import com.welnemex.grip.transfer.scheduled.FrequencyScreen
import com.welnemex.grip.util.DaysOfMonthUtil
import com.welnemex.grip.util.PaymentUtil

/**
 * The frequency being chosen. A month-based frequency then asks for its days of the month; a day
 * with no date the payee can be paid on is disabled.
 */
data class PaymentFrequencyModelState(
    val screen: FrequencyScreen = FrequencyScreen.LIST,
    override val selectedFrequency: PaymentFrequency = PaymentFrequency.ONCE,
    override val availableFrequencies: List<PaymentFrequency> = PaymentFrequency.values().toList(),
    val deliveryOptions: AvailableDeliveryOptions? = null,
    val daysOfMonth: List<Int> = emptyList(),
) : PaymentFrequencySelectionViewState {

    val dayHeaderText: StringProvider?
        get() = when (selectedFrequency.daysOfMonthNeeded) {
            // Only TWICE_MONTHLY needs two days. Every other frequency, even one needing no days,
            // gets the single-day header.
            2 -> StringProvider.stringProviderForResource(R.string.select_two_days_of_the_month)
            else -> StringProvider.stringProviderForResource(R.string.select_a_day_of_the_month)
        }

    val daySubHeaderText: StringProvider?
        get() = StringProvider.stringProviderForResource(selectedFrequency.label)

    /**
     * A day is disabled when PaymentUtil.getAvailableStartDates finds no start date for it.
     * Without delivery options, no day is disabled. Days 1 to 31 are checked whatever the month.
     */
    val disabledDaysOfMonth: List<Int>
        get() = deliveryOptions?.let { options ->
            (1..31).filter { day -> PaymentUtil.getAvailableStartDates(options, listOf(day)).isEmpty() }
        } ?: emptyList()

    /**
     * The count must match exactly. TWICE_MONTHLY with days [5] or [5, 20, 25] can't be submitted,
     * but [5, 20] can. A frequency needing no days is never submittable here.
     */
    val daySubmitEnabled: Boolean
        get() = selectedFrequency.daysOfMonthNeeded > 0 && daysOfMonth.size == selectedFrequency.daysOfMonthNeeded

    val dayPreviewText: StringProvider?
        get() = when {
            // The preview exists only when submission is allowed, which guarantees at least one
            // entry in daysOfMonth. Two days are shown in the order they are stored.
            !daySubmitEnabled -> null
            daysOfMonth.size == 2 -> StringProvider.stringProviderForResource(
                R.string.twice_a_month_on_days,
                DaysOfMonthUtil.ordinal(daysOfMonth[0]),
                DaysOfMonthUtil.ordinal(daysOfMonth[1]),
            )
            else -> StringProvider.stringProviderForResource(R.string.on_the_day_of_the_month, DaysOfMonthUtil.ordinal(daysOfMonth[0]))
        }
}
