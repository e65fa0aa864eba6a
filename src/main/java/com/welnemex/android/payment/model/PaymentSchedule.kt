/*
 * Every schedule exposes a startDate and a frequency, so callers can read both without checking
 * the subtype. SingleSchedule fixes its frequency to Once and adds a rush option.
 * RecurringSchedule takes its frequency from the caller and adds an expiration and its list of
 * future payments.
 */
package com.welnemex.android.payment.model

import com.welnemex.android.payment.model.PaymentScheduleFrequency.RecurringScheduleFrequency
import com.welnemex.android.payment.model.PaymentScheduleFrequency.SingleScheduleFrequency
import org.joda.time.LocalDate

/**
 * A single payment on its start date, or a recurring one with its upcoming occurrences.
 */
sealed class PaymentSchedule {
    abstract val startDate: LocalDate
    abstract val frequency: PaymentScheduleFrequency

    data class SingleSchedule(
        override val startDate: LocalDate,
        val rushOption: RushOption,
    ) : PaymentSchedule() {
        override val frequency: SingleScheduleFrequency = SingleScheduleFrequency.Once
    }

    data class RecurringSchedule(
        override val frequency: RecurringScheduleFrequency,
        override val startDate: LocalDate,
        val expiration: PaymentExpiration,
        val futurePayments: List<FuturePayment>,
    ) : PaymentSchedule()
}
