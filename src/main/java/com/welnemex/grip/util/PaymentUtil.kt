package com.welnemex.grip.util

import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.payment.model.AvailableDeliveryOptions
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.PaymentMethod
import com.welnemex.android.payment.model.PaymentScheduleFrequency
import com.welnemex.android.payment.model.PaymentScheduleFrequency.RecurringScheduleFrequency
import com.welnemex.android.payment.model.RushOption
import com.welnemex.grip.R
import java.math.BigDecimal
import org.joda.time.LocalDate

/** Dates and texts of a bill payment being made. */
object PaymentUtil {

    /**
     * The standard delivery dates a payment can start on. Under the processing date model a date
     * needs its arrival date (the offset later) in the list; under the due date model it needs its
     * processing date (the offset earlier). With days of the month given, only dates on those days
     * are kept; a day past the month's end means the month's last day.
     */
    fun getAvailableStartDates(deliveryOptions: AvailableDeliveryOptions, daysOfMonth: List<Int>): List<LocalDate> {
        val dates = deliveryOptions.standardDeliveryDates
        val offset = deliveryOptions.estimatedStandardDeliveryOffsetForArrival
        val startable = when (deliveryOptions.dateModel) {
            DateModel.PROCESSING_DATE -> dates.take((dates.size - offset).coerceAtLeast(0))
            DateModel.DUE_DATE -> dates.drop(offset)
        }
        if (daysOfMonth.isEmpty()) return startable
        return startable.filter { date ->
            daysOfMonth.any { day -> date.dayOfMonth == minOf(day, date.dayOfMonth().maximumValue) }
        }
    }

    /** The weekday or days of the month a recurring payment runs on; null for a one-time payment or before a date is chosen. */
    fun getCondensedDescriptionForFrequency(
        frequency: PaymentScheduleFrequency,
        startArrivalDate: LocalDate?,
        startProcessDate: LocalDate?,
        dateModel: DateModel,
    ): StringProvider? {
        val date = when (dateModel) {
            DateModel.PROCESSING_DATE -> startProcessDate
            DateModel.DUE_DATE -> startArrivalDate
        }
        return when (frequency) {
            is PaymentScheduleFrequency.SingleScheduleFrequency -> null
            is RecurringScheduleFrequency.TwiceMonthly -> StringProvider.stringProviderForResource(
                R.string.twice_a_month_on_days,
                DaysOfMonthUtil.ordinal(frequency.firstDayOfMonth),
                DaysOfMonthUtil.ordinal(frequency.secondDayOfMonth),
            )
            is RecurringScheduleFrequency.Monthly -> onTheDay(frequency.dayOfMonth)
            is RecurringScheduleFrequency.EveryOtherMonth -> onTheDay(frequency.dayOfMonth)
            is RecurringScheduleFrequency.EveryThreeMonths -> onTheDay(frequency.dayOfMonth)
            is RecurringScheduleFrequency.EverySixMonths -> onTheDay(frequency.dayOfMonth)
            RecurringScheduleFrequency.Weekly, RecurringScheduleFrequency.EveryOtherWeek,
            RecurringScheduleFrequency.EveryFourWeeks -> date?.let {
                StringProvider.stringProviderForResource(R.string.on_weekday, it.dayOfWeek().asText)
            }
            RecurringScheduleFrequency.Annual -> date?.let {
                StringProvider.stringProviderForResource(R.string.on_date_each_year, it.toString("MMMM d"))
            }
        }
    }

    private fun onTheDay(day: Int) =
        StringProvider.stringProviderForResource(R.string.on_the_day_of_the_month, DaysOfMonthUtil.ordinal(day))

    /** The start date row's label: when it is sent or arrives, for one payment or the first of a series. */
    fun getConfigurationStartLabel(frequency: PaymentScheduleFrequency, dateModel: DateModel, isEdit: Boolean): StringProvider =
        StringProvider.stringProviderForResource(
            when {
                frequency !is PaymentScheduleFrequency.SingleScheduleFrequency && !isEdit -> R.string.starts_on
                dateModel == DateModel.PROCESSING_DATE -> R.string.sends_on
                else -> R.string.arrives_by
            }
        )

    /** How the payment travels and what its delivery costs, shown under the submit button. */
    fun getPaymentDetailsDisclaimerText(paymentMethod: PaymentMethod?, deliveryFee: BigDecimal?, rushOption: RushOption?): StringProvider {
        val method = when (paymentMethod) {
            PaymentMethod.CHECK -> StringProvider.stringProviderForResource(R.string.payment_sent_by_check)
            PaymentMethod.ELECTRONIC, PaymentMethod.EMAIL -> StringProvider.stringProviderForResource(R.string.payment_sent_electronically)
            PaymentMethod.UNKNOWN, null -> StringProvider.stringProviderForResource(R.string.payment_delivery_date_disclaimer)
        }
        return if (deliveryFee != null && deliveryFee.signum() > 0 && rushOption != null && rushOption != RushOption.STANDARD) {
            method + " " + StringProvider.stringProviderForResource(R.string.delivery_fee_applies, formatFee(deliveryFee))
        } else {
            method
        }
    }

    /** The method of a delivery choice and its fee, "free" without one. */
    fun createPaymentDeliveryOptionInfo(fee: BigDecimal?, paymentMethod: PaymentMethod): StringProvider {
        val method = StringProvider.stringProviderForResource(
            when (paymentMethod) {
                PaymentMethod.CHECK -> R.string.check
                else -> R.string.electronic
            }
        )
        val cost = if (fee == null || fee.signum() == 0) {
            StringProvider.stringProviderForResource(R.string.free)
        } else {
            StringProvider.stringProviderForString(formatFee(fee))
        }
        return method + " · " + cost
    }

    private fun formatFee(fee: BigDecimal): String = DecimalFormatUtil.getCurrencyFormatter().format(fee)
}
