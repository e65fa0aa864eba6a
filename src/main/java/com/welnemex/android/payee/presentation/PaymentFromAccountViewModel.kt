package com.welnemex.android.payee.presentation

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.NonNullMutableLiveData

/** The view model behind the pay-from account choice of a payment. */
interface PaymentFromAccountViewModel {
    interface ViewState {
        val fromAccounts: List<Account>
        val accountId: AccountId?
    }

    val viewState: NonNullMutableLiveData<out ViewState>
    fun onFromAccountSelected(account: Account)
    fun onFromAccountCancelled()
}
