/*
 * Joins three local flows with combine, so a change to the payee, to any payment or to the primary
 * institution rebuilds the whole state; nothing here calls the network. The payments are narrowed
 * to this payee and ordered by processDate before the header and the list read them, so that one
 * order decides which payment counts as latest. The date model is read once per emission rather
 * than observed.
 */
package com.welnemex.android.payment.usecase

import arrow.core.Option
import arrow.core.toOption
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.payment.model.FuturePayment
import com.welnemex.android.payment.model.Payment
import com.welnemex.android.payment.model.PaymentSchedule
import com.welnemex.android.payment.persistence.PaymentLocalDataSource
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource
import com.welnemex.android.payment.presentation.payeedetails.DisplayPayee
import com.welnemex.android.payment.presentation.payeedetails.DisplayPayment
import com.welnemex.android.payment.presentation.payeedetails.PayeeDetailsViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * A payee's details page from the stored payee, its payments (latest first) and the primary
 * institution. The payee leads with its latest one-time payment and its recurring payment, each
 * with its next future payment. A payee that is not stored gives a null payee.
 */
class ObservePayeeDetailsViewStateUseCase(
    private val payeeLocalDataSource: PayeeLocalDataSource,
    private val paymentLocalDataSource: PaymentLocalDataSource,
    private val paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
    private val institutionLocalDataSource: InstitutionLocalDataSource,
) {

    /**
     * combine emits only after each of the three flows has emitted once; the payments flow is the
     * whole store, filtered here by payeeId.
     */
    fun observe(payeeId: PayeeId): Flow<PayeeDetailsViewState> =
        combine(
            payeeLocalDataSource.observePayee(payeeId),
            paymentLocalDataSource.observePayments(),
            institutionLocalDataSource.observePrimaryInstitution(),
        ) { payee, allPayments, institution ->
            val payments = allPayments
                .filter { it.payeeId == payeeId }
                .sortedByDescending { it.processDate }
            // This is read on each emission, so a changed date model shows only when one of the
            // combined flows next emits.
            val dateModel = paymentsConfigurationLocalDataSource.dateModel.toOption()
            // Each emission starts with no dialog and marks the state as initialized.
            PayeeDetailsViewState(
                payee = payee?.let {
                    // firstOrNull over the descending list picks the latest payment of each
                    // schedule type; for example, single payments processed on the 3rd and the
                    // 10th give the 10th.
                    DisplayPayee(
                        payee = it,
                        lastOneTimePayment = payments
                            .firstOrNull { payment -> payment.schedule is PaymentSchedule.SingleSchedule }
                            ?.withNextFuturePayment(),
                        recurringPayment = payments
                            .firstOrNull { payment -> payment.schedule is PaymentSchedule.RecurringSchedule }
                            ?.withNextFuturePayment(),
                    )
                },
                payments = payee?.let { payments.map { payment -> DisplayPayment(payment, it, dateModel) } }.orEmpty(),
                primaryInstitution = institution,
                showDialog = null,
                initialized = true,
            )
        }

    /**
     * Pairs a payment with its earliest future payment by processDate; a single payment, or a
     * recurring one with no future payments, gives None. For example, future payments on the 15th
     * and the 1st give the 1st.
     */
    private fun Payment.withNextFuturePayment(): Pair<Payment, Option<FuturePayment>> =
        this to (schedule as? PaymentSchedule.RecurringSchedule)?.futurePayments?.minByOrNull { it.processDate }.toOption()
}
