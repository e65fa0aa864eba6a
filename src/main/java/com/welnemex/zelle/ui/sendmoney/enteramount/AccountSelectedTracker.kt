package com.welnemex.zelle.ui.sendmoney.enteramount

import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.ui.sendmoney.SendMoneyState

/** Keeps the account the user picked as the flow's funding account. */
interface AccountSelectedTracker {
    fun onAccountSelected(account: Account)
}

internal class AccountSelectedTrackerImpl(private val state: SendMoneyState) : AccountSelectedTracker {
    override fun onAccountSelected(account: Account) = state.storage.updateFundingAccount(account)
}
