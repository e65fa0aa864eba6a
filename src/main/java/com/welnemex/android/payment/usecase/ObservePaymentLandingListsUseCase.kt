/*
 * Combines the stored payees, the stored payments and the primary institution into one
 * PaymentsLandingLists per emission. The institution's abilities gate which payees pass
 * isValidToDisplay, and so which payments appear in the activity, and they also decide whether
 * adding a payee is enabled. A payee that is filtered out takes its payments with it, because the
 * activity is built only from the shown payees.
 */
package com.welnemex.android.payment.usecase

import arrow.core.toOption
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.isValidToDisplay
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.payment.persistence.PaymentLocalDataSource
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource
import com.welnemex.android.payment.presentation.payeedetails.DisplayPayment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The payees and the payment activity the payments landing lists, from the stored payees and
 * payments. Only payees the institution's abilities let the user pay are listed, by nickname; the
 * activity holds the payments to listed payees, latest first.
 */
class ObservePaymentLandingListsUseCase(
    private val payeeLocalDataSource: PayeeLocalDataSource,
    private val paymentLocalDataSource: PaymentLocalDataSource,
    private val paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
) {

    data class PaymentsLandingLists(
        val payees: List<Payee>,
        val activity: List<DisplayPayment>,
        val addPayeeEnabled: Boolean,
    ) {
        val displayPayees: List<Payee> get() = payees
        val hasPayees: Boolean get() = payees.isNotEmpty()
    }

    fun observe(): Flow<PaymentsLandingLists> =
        combine(
            payeeLocalDataSource.observePayees(),
            paymentLocalDataSource.observePayments(),
            observePrimaryInstitutionUseCase.observe(),
        ) { payees, payments, institution ->
            val abilities = institution.abilities
            // Sorting on the lowercased nickname keeps letter case from splitting the order, so
            // 'bob' comes before 'Carol'.
            val shownPayees = payees
                .filter { it.isValidToDisplay(abilities.p2pEnabled, abilities.payAnIndividualBillPay) }
                .sortedBy { it.nickname.lowercase() }
            // A payment whose payee is not in this map, whether unknown or hidden, is dropped by
            // mapNotNull below.
            val payeesById = shownPayees.associateBy { it.id }
            val dateModel = paymentsConfigurationLocalDataSource.dateModel.toOption()
            // Payments with the same processDate fall back to payee nickname ascending, which is
            // case-sensitive here, unlike the payee sort.
            val activity = payments
                .mapNotNull { payment -> payeesById[payment.payeeId]?.let { DisplayPayment(payment, it, dateModel) } }
                .sortedWith(compareByDescending<DisplayPayment> { it.payment.processDate }.thenBy { it.payee.nickname })
            PaymentsLandingLists(shownPayees, activity, abilities.payeeCreation)
        }
}
