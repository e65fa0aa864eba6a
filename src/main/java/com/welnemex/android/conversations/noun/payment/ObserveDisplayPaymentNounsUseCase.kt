package com.welnemex.android.conversations.noun.payment

import arrow.core.Some
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.payment.persistence.PaymentLocalDataSource
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The payments a conversation can ask about, oldest process date first, each with its payee and
 * the account it is paid from. Payments whose payee or account is unknown here are left out.
 */
class ObserveDisplayPaymentNounsUseCase(
    private val paymentLocalDataSource: PaymentLocalDataSource,
    private val accountLocalDataSource: AccountLocalDataSource,
    private val payeeLocalDataSource: PayeeLocalDataSource,
    private val paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
) {
    fun observe(): Flow<List<DisplayPaymentNoun>> =
        combine(paymentLocalDataSource.observePayments(), accountLocalDataSource.observeAccounts()) { payments, accounts ->
            val payees = payeeLocalDataSource.readPayees()
            val accountsById = accounts.associateBy { it.id.id }
            val dateModel = Some(paymentsConfigurationLocalDataSource.dateModel)
            payments
                .sortedWith(ObserveDisplayPaymentNounsComparator())
                .mapNotNull { observeDisplayPaymentNoun(payees, accountsById, it, dateModel) }
        }
}
