/*
 * Refreshes the payee list, the institution's abilities and fees, and the accounts payments can
 * come from. The accounts are ordered by AccountComparator keyed on the institution's id.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.account.AccountComparator
import com.welnemex.android.account.model.Account
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase

internal class PaymentProcessModelStateUpdatesUpdateDependencies1(
    private val payees: ObservePaymentLandingListsUseCase.PaymentsLandingLists,
    private val institution: PrimaryInstitution,
    private val accounts: List<Account>
) : (PaymentProcessModelState) -> PaymentProcessModelState {

    override fun invoke(oldState: PaymentProcessModelState): PaymentProcessModelState {
        // The payee default is looked up using the fresh display payees, not the ones already in
        // oldState.
        val defaultAccountId = PaymentProcessModelStateUpdates.getPayeeDefaultAccountId(oldState, payees.displayPayees)
        return oldState.copy(
            institutionCanAddPayee = institution.abilities.payeeCreation,
            payees = payees.displayPayees,
            hasPayees = payees.hasPayees,
            fromAccounts = accounts.sortedWith(AccountComparator(institution.id)),
            accountId = oldState.accountId
                ?: accounts.firstOrNull { defaultAccountId == it.id }?.id
                ?: accounts.firstOrNull()?.id,
            billPayFee = institution.billPayFee.orNull(),
            billPayP2PFee = institution.billPayP2PFee.orNull(),
        )
    }
}
