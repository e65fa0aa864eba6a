/*
 * Maps each emission of the stored payments to the payments card. At that moment the payees are
 * read and joined by id, and the date model is read from the payments configuration. The payments
 * are sorted, limited to those with a known payee and capped. The result is built as a coroutine
 * Flow and converted to a Flowable for the ObservingUseCase base.
 */
package com.welnemex.android.dashboard.usecase

import arrow.core.Some
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.dashboard.presentation.payment.DisplayPayment
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.payment.model.PaymentPartnerStatus
import com.welnemex.android.payment.persistence.PaymentLocalDataSource
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.Flowable
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlowable

/**
 * The payments card: the latest bill payments with their payees, and how many are scheduled and
 * how many were sent.
 */
class ObservePaymentCardViewStateUseCase(
    private val paymentLocalDataSource: PaymentLocalDataSource,
    private val payeeLocalDataSource: PayeeLocalDataSource,
    private val paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
    schedulers: SchedulerProvider,
) : ObservingUseCase<UserDashboardCardConfiguration, DashboardCardViewState.Payments>(schedulers) {

    /**
     * Payees are read once per payment emission, not observed, so a payee change on its own does
     * not update the card.
     */
    override fun buildFlowable(input: UserDashboardCardConfiguration): Flowable<DashboardCardViewState.Payments> =
        paymentLocalDataSource.observePayments().map { payments ->
            val payees = payeeLocalDataSource.readPayees().associateBy { it.id }
            // The configured date model is wrapped in arrow's Some before it is handed to each
            // DisplayPayment.
            val dateModel = Some(paymentsConfigurationLocalDataSource.dateModel)
            // Payments are ordered newest process date first. Those whose payee is missing are
            // dropped, and then the first six are kept. For example, eight payments with one
            // unknown payee give six rows. Both counts use all payments, not only the rows shown.
            DashboardCardViewState.Payments(
                config = input,
                payments = payments
                    .sortedByDescending { it.processDate }
                    .mapNotNull { payment -> payees[payment.payeeId]?.let { DisplayPayment(payment, it, dateModel) } }
                    .take(PAYMENT_LIMIT),
                scheduledPaymentCount = payments.count { it.status in SCHEDULED },
                sentPaymentCount = payments.count { it.status in SENT },
            )
        }.asFlowable()

    private companion object {
        // This is the most rows the card lists.
        const val PAYMENT_LIMIT = 6
        // A status in neither set is counted in neither number.
        val SCHEDULED = setOf(PaymentPartnerStatus.SCHEDULED, PaymentPartnerStatus.PENDING)
        val SENT = setOf(PaymentPartnerStatus.PROCESSED, PaymentPartnerStatus.PAID, PaymentPartnerStatus.SETTLED)
    }
}
