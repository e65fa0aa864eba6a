/*
 * Builds the read-only view state for a payment start-date picker from the delivery options, the
 * selected start-date option and up to two days of the month. Every overriding property is
 * computed on first read and then cached, so a changed selection needs a new copy of the state.
 * The date model picks the header and calendar labels and decides whether the processing or the
 * arrival marker is emphasized. An exact-date selection supplies the displayed dates, and those
 * feed the "sends on" and "arrives by" texts and the multiple-date flag.
 */
package com.welnemex.grip.payment.process.startdate

import android.graphics.Typeface
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.payment.model.AvailableDeliveryOptions
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.FundModel
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.grip.R
import com.welnemex.grip.util.PaymentUtil
import org.joda.time.LocalDate

/**
 * Null days of the month are dropped before the selectable dates are computed, so passing one, two
 * or neither day is allowed.
 */
data class PaymentStartDateModelState(
        override val availableDeliveryOptions: AvailableDeliveryOptions?,
        override val screen: PaymentStartDateScreen,
        override val selectedStartDateOption: StartDateOption?,
        val firstDayOfMonth: Int?,
        val secondDayOfMonth: Int?) : PaymentStartDateViewState {
    /**
     * The null branch covers missing delivery options, which yields no title.
     */
    override val calendarTitle: StringProvider? by lazy {
        when(availableDeliveryOptions?.dateModel) {
            null -> null
            DateModel.PROCESSING_DATE -> StringProvider.stringProviderForResource(R.string.sends_on)
            DateModel.DUE_DATE -> StringProvider.stringProviderForResource(R.string.arrives_by)
        }
    }

    override val calendarRange: Pair<LocalDate, LocalDate>? by lazy {
        availableDeliveryOptions?.let {
            // Requires a non-empty standardDeliveryDates list, because first() and last() throw on
            // an empty list.
            Pair(it.standardDeliveryDates.first(), calendarEndDate(it))
        }
    }

    override val displayCalendarDates: PaymentStartDatePickerSelectedDates? by lazy {
        // Only an ExactDate selection produces displayed dates, so any other option or missing
        // delivery options yields null.
        val startDate = (selectedStartDateOption as? StartDateOption.ExactDate)
        val deliveryOptions = availableDeliveryOptions
        if (startDate != null && deliveryOptions != null) {
            // Don't pre-select the processing date on the DUE_DATE, RISK calendar
            val selectedProcessingDate = if (deliveryOptions.dateModel == DateModel.DUE_DATE &&
                    deliveryOptions.fundModel == FundModel.RISK) null else startDate.processingDate

            // The third argument is true for PROCESSING_DATE and false for DUE_DATE.
            PaymentStartDatePickerSelectedDates(
                    selectedProcessingDate,
                    startDate.arrivalDate,
                    deliveryOptions.dateModel != DateModel.DUE_DATE)
        } else null
    }

    override val selectableCalendarDates: List<LocalDate> by lazy {
        availableDeliveryOptions?.let {
            // For example, firstDayOfMonth 15 and a null secondDayOfMonth pass listOf(15).
            PaymentUtil.getAvailableStartDates(it,
                    listOfNotNull(firstDayOfMonth, secondDayOfMonth))
        } ?: emptyList()
    }

    /**
     * This is null whenever no processing date is displayed, which includes the DUE_DATE with RISK
     * case that drops it.
     */
    override val processingText: StringProvider? by lazy {
        displayCalendarDates?.processingDate?.let {
            StringProvider.stringProviderForResource(R.string.sends_on_with_arg, DateFormatUtil.getSingleDateFormat(it))
        }
    }

    override val arrivalText: StringProvider? by lazy {
        displayCalendarDates?.arrivalDate?.let {
            StringProvider.stringProviderForResource(R.string.arrives_by_with_arg, DateFormatUtil.getSingleDateFormat(it))
        }
    }

    /**
     * On the DUE_DATE with RISK calendar the processing date is dropped, so this is false there
     * and only the arrival date is shown.
     */
    override val showMultipleDateSelection: Boolean by lazy {
        displayCalendarDates?.processingDate != null
    }

    override val headerText: StringProvider? by lazy {
        when (availableDeliveryOptions?.dateModel) {
            null -> null
            DateModel.PROCESSING_DATE -> StringProvider.stringProviderForResource(R.string.select_a_date_to_send_your_payment)
            DateModel.DUE_DATE -> StringProvider.stringProviderForResource(R.string.select_an_arrival_date_for_your_payment)
        }
    }

    /**
     * The processing marker is emphasized only under PROCESSING_DATE, so null delivery options
     * give secondary styling to both markers.
     */
    override val processingCircleDrawable: Int by lazy {
        if (availableDeliveryOptions?.dateModel == DateModel.PROCESSING_DATE) {
            R.drawable.circle_color_theme_filled
        } else {
            R.drawable.circle_color_secondary
        }
    }

    /**
     * These are attribute IDs from R.attr, so the view must resolve them against the current theme
     * to get a color.
     */
    override val processingTextColor: Int by lazy {
        if (availableDeliveryOptions?.dateModel == DateModel.PROCESSING_DATE) {
            R.attr.body_text_theme_color
        } else {
            R.attr.body_text_secondary_color
        }
    }

    override val processingTextTypeFace: Typeface by lazy {
        if (availableDeliveryOptions?.dateModel == DateModel.PROCESSING_DATE) {
            Typeface.create("sans-serif-medium", Typeface.NORMAL)
        } else {
            Typeface.create("sans-serif", Typeface.NORMAL)
        }
    }

    /**
     * This mirrors the processing styling, with DUE_DATE selecting the emphasized circle, color
     * and typeface.
     */
    override val arrivalCircleDrawable: Int by lazy {
        if (availableDeliveryOptions?.dateModel == DateModel.DUE_DATE) {
            R.drawable.circle_color_theme_filled
        } else {
            R.drawable.circle_color_secondary
        }
    }

    override val arrivalTextColor: Int by lazy {
        if (availableDeliveryOptions?.dateModel == DateModel.DUE_DATE) {
            R.attr.body_text_theme_color
        } else {
            R.attr.body_text_secondary_color
        }
    }

    override val arrivalTextTypeFace: Typeface by lazy {
        if (availableDeliveryOptions?.dateModel == DateModel.DUE_DATE) {
            Typeface.create("sans-serif-medium", Typeface.NORMAL)
        } else {
            Typeface.create("sans-serif", Typeface.NORMAL)
        }
    }

    /**
     * The end is one day past the last standard delivery date. For example, a last date of the
     * 20th gives an end of the 21st.
     */
    private fun calendarEndDate(deliveryOptions: AvailableDeliveryOptions) =
            deliveryOptions.standardDeliveryDates.last().plusDays(1)
}
