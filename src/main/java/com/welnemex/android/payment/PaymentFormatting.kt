/*
 * Turns a payment's partner status, date model, rush option, method and frequency into string
 * resources, theme colour attributes, drawables and string providers. Each status is first sorted
 * into one of four kinds. The kind picks the colour, the icon, the italics and which date to show,
 * while the status text is chosen per status.
 */
package com.welnemex.android.payment

import android.graphics.Typeface
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import arrow.core.Option
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.ThemedIcon
import com.welnemex.android.common.ui.welnemex.ThemedText
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.PaymentMethod
import com.welnemex.android.payment.model.PaymentPartnerStatus
import com.welnemex.android.payment.model.PaymentScheduleFrequency
import com.welnemex.android.payment.model.RushOption
import com.welnemex.android.utils.DateFormatUtil
import org.joda.time.LocalDate

/**
 * How a payment's status, dates, delivery and frequency read on the payments screens, the
 * dashboard and the conversation nouns.
 */
object PaymentFormatting {

    /**
     * The four display groups; NONE holds the statuses that have no icon.
     */
    private enum class StatusKind { SCHEDULED, COMPLETED, REJECTED, NONE }

    /**
     * This when covers PaymentPartnerStatus with no else, so a new status will not compile until
     * it is given a kind here.
     */
    private fun PaymentPartnerStatus.kind(): StatusKind = when (this) {
        // Statuses still waiting to be sent, approved or resubmitted count as scheduled. They get
        // the clock icon, the secondary colour and italic text.
        PaymentPartnerStatus.SCHEDULED,
        PaymentPartnerStatus.PENDING,
        PaymentPartnerStatus.PENDING_SKIP,
        PaymentPartnerStatus.PAYMENT_APPROVAL_REQUIRED,
        PaymentPartnerStatus.PAYMENT_APPROVED,
        PaymentPartnerStatus.RESUBMITTED -> StatusKind.SCHEDULED
        // SKIPPED counts as completed, so a skipped payment shows the checkmark and the completed
        // colour.
        PaymentPartnerStatus.PROCESSED,
        PaymentPartnerStatus.PAID,
        PaymentPartnerStatus.SETTLED,
        PaymentPartnerStatus.SKIPPED -> StatusKind.COMPLETED
        PaymentPartnerStatus.CANCELLED,
        PaymentPartnerStatus.STOPPED,
        PaymentPartnerStatus.RETURNED,
        PaymentPartnerStatus.REFUNDED -> StatusKind.REJECTED
        PaymentPartnerStatus.NONE,
        PaymentPartnerStatus.UNKNOWN -> StatusKind.NONE
    }

    @StringRes
    private fun statusStringRes(status: PaymentPartnerStatus): Int = when (status) {
        PaymentPartnerStatus.SCHEDULED -> R.string.payments_scheduled
        PaymentPartnerStatus.PENDING -> R.string.pending
        PaymentPartnerStatus.PROCESSED -> R.string.processed
        PaymentPartnerStatus.PAID -> R.string.payments_paid
        PaymentPartnerStatus.SETTLED -> R.string.payments_settled
        PaymentPartnerStatus.CANCELLED -> R.string.payments_cancelled
        PaymentPartnerStatus.STOPPED -> R.string.payments_stopped
        PaymentPartnerStatus.RETURNED -> R.string.payments_returned
        PaymentPartnerStatus.REFUNDED -> R.string.payments_refunded
        PaymentPartnerStatus.RESUBMITTED -> R.string.payments_resubmitted
        PaymentPartnerStatus.SKIPPED -> R.string.payments_skipped
        PaymentPartnerStatus.PENDING_SKIP -> R.string.payments_pending_skip
        PaymentPartnerStatus.PAYMENT_APPROVAL_REQUIRED -> R.string.payments_approval_required
        PaymentPartnerStatus.PAYMENT_APPROVED -> R.string.payments_payment_approved
        PaymentPartnerStatus.NONE,
        PaymentPartnerStatus.UNKNOWN -> R.string.unknown
    }

    @AttrRes
    fun statusColorAttr(status: PaymentPartnerStatus): Int = when (status.kind()) {
        StatusKind.SCHEDULED -> R.attr.body_text_secondary_color
        StatusKind.COMPLETED -> R.attr.body_text_completed_color
        StatusKind.REJECTED -> R.attr.body_text_rejected_color
        StatusKind.NONE -> R.attr.body_text_secondary_color
    }

    /** The status icon's drawable, or 0 when the status has none. */
    @DrawableRes
    fun statusImageRes(status: PaymentPartnerStatus): Int = when (status.kind()) {
        StatusKind.SCHEDULED -> R.drawable.icon_clock
        StatusKind.COMPLETED -> R.drawable.icon_circle_checkmark
        StatusKind.REJECTED -> R.drawable.icon_circle_close
        StatusKind.NONE -> 0
    }

    /**
     * Takes the same colour attribute as statusText, so the icon and the status text match.
     */
    fun statusIcon(status: PaymentPartnerStatus): ThemedIcon =
        ThemedIcon(statusImageRes(status), statusColorAttr(status))

    /** Scheduled payments read in italics, so they stand apart from those already sent. */
    fun statusText(status: PaymentPartnerStatus): ThemedText =
        ThemedText(
            statusStringRes(status),
            statusColorAttr(status),
            if (status.kind() == StatusKind.SCHEDULED) Typeface.ITALIC else Typeface.NORMAL,
        )

    /**
     * A payment still to be sent shows the date the institution's date model speaks of (arrival
     * under DUE_DATE, sending under PROCESSING_DATE); one already sent shows its arrival.
     */
    fun formattedDate(
        status: PaymentPartnerStatus,
        dateModel: Option<DateModel>,
        processDate: LocalDate,
        estimatedArrival: LocalDate,
    ): StringProvider =
        if (status.kind() == StatusKind.SCHEDULED && dateModel.orNull() == DateModel.PROCESSING_DATE) {
            // Reached only for a scheduled kind with PROCESSING_DATE. For example, PENDING with
            // PROCESSING_DATE shows processDate, while PAID with PROCESSING_DATE falls to the
            // arrival text.
            R.string.sends_arg.asStringProvider(DateFormatUtil.getSingleDateFormat(processDate))
        } else {
            // An empty Option gives null from orNull, so it lands here too, as does DUE_DATE with
            // any status.
            R.string.arrives_by_with_arg.asStringProvider(DateFormatUtil.getSingleDateFormat(estimatedArrival))
        }

    /** The delivery speed of a rush option. */
    fun createFormattedDeliveryMethod(rushOption: RushOption): StringProvider = stringProviderForResource(
        when (rushOption) {
            // This when covers RushOption with no else, so a new option needs its own string here.
            RushOption.STANDARD -> R.string.payment_delivery_standard
            RushOption.OVERNIGHT -> R.string.payment_delivery_overnight
            RushOption.SECOND_DAY -> R.string.payment_delivery_second_day
            RushOption.SECOND_DAY_ECONOMY -> R.string.payment_delivery_second_day_economy
        }
    )

    /** How the payment travels: by its rush option when it has one, else by its method; null when unknown. */
    fun createFormattedDeliveryOption(rushOption: RushOption?, paymentMethod: PaymentMethod): StringProvider? {
        // Only UNKNOWN yields no method text, and that is the only way the whole result can be
        // null.
        val method = when (paymentMethod) {
            PaymentMethod.ELECTRONIC -> stringProviderForResource(R.string.electronic)
            PaymentMethod.CHECK -> stringProviderForResource(R.string.check)
            PaymentMethod.EMAIL -> stringProviderForResource(R.string.email)
            PaymentMethod.UNKNOWN -> null
        }
        return when {
            // STANDARD adds nothing, so CHECK with STANDARD reads as just the check string, and
            // UNKNOWN with STANDARD or no option returns null.
            rushOption == null || rushOption == RushOption.STANDARD -> method
            // UNKNOWN with OVERNIGHT shows only the overnight speed. A known method with a faster
            // option joins the two, so CHECK with OVERNIGHT reads as the check string followed by
            // the overnight string in brackets.
            method == null -> createFormattedDeliveryMethod(rushOption)
            else -> method + " (" + createFormattedDeliveryMethod(rushOption) + ")"
        }
    }

    /** The frequency with the weekday or day of month the start date sets, e.g. "Monthly on the 5th". */
    fun getExpandedDescriptionForFrequency(
        dateModel: DateModel,
        frequency: PaymentScheduleFrequency,
        startDate: LocalDate,
    ): StringProvider {
        val name = frequencyName(frequency)
        // DUE_DATE picks the arrives-on string and PROCESSING_DATE the sends-on one, the same
        // split formattedDate makes.
        val on = when (dateModel) {
            DateModel.DUE_DATE -> R.string.payment_frequency_arrives_on
            DateModel.PROCESSING_DATE -> R.string.payment_frequency_sends_on
        }
        // TwiceMonthly ignores startDate and shows its own two days, so 1 and 15 give "1, 15". The
        // month-based frequencies show the start date's day of month as a bare number such as "5".
        // Annual and Once show the start date without its year. The rest, such as Weekly, show
        // Joda's weekday name for the start date.
        val day = when (frequency) {
            is PaymentScheduleFrequency.RecurringScheduleFrequency.TwiceMonthly ->
                "${frequency.firstDayOfMonth}, ${frequency.secondDayOfMonth}"
            is PaymentScheduleFrequency.RecurringScheduleFrequency.Monthly,
            is PaymentScheduleFrequency.RecurringScheduleFrequency.EveryOtherMonth,
            is PaymentScheduleFrequency.RecurringScheduleFrequency.EveryThreeMonths,
            is PaymentScheduleFrequency.RecurringScheduleFrequency.EverySixMonths -> startDate.dayOfMonth.toString()
            PaymentScheduleFrequency.RecurringScheduleFrequency.Annual,
            PaymentScheduleFrequency.SingleScheduleFrequency.Once -> DateFormatUtil.getSingleDateFormatWithoutYear(startDate)
            else -> startDate.dayOfWeek().asText
        }
        // The chosen string takes the frequency name as its first argument and the day text as its
        // second.
        return on.asStringProvider(name, day)
    }

    /**
     * Frequencies that carry values, such as TwiceMonthly's two days, are matched with is, and the
     * singletons by equality. With no else, a new frequency must be named here.
     */
    fun frequencyName(frequency: PaymentScheduleFrequency): StringProvider = stringProviderForResource(
        when (frequency) {
            PaymentScheduleFrequency.SingleScheduleFrequency.Once -> R.string.once
            PaymentScheduleFrequency.RecurringScheduleFrequency.Weekly -> R.string.weekly
            PaymentScheduleFrequency.RecurringScheduleFrequency.EveryOtherWeek -> R.string.every_other_week
            PaymentScheduleFrequency.RecurringScheduleFrequency.EveryFourWeeks -> R.string.every_four_weeks
            is PaymentScheduleFrequency.RecurringScheduleFrequency.Monthly -> R.string.monthly
            is PaymentScheduleFrequency.RecurringScheduleFrequency.TwiceMonthly -> R.string.twice_monthly
            is PaymentScheduleFrequency.RecurringScheduleFrequency.EveryOtherMonth -> R.string.every_other_month
            is PaymentScheduleFrequency.RecurringScheduleFrequency.EveryThreeMonths -> R.string.every_three_months
            is PaymentScheduleFrequency.RecurringScheduleFrequency.EverySixMonths -> R.string.every_six_months
            PaymentScheduleFrequency.RecurringScheduleFrequency.Annual -> R.string.annually
        }
    )
}
