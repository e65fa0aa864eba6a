package com.welnemex.zelle.ui.sendmoney.enteramount

import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.sendmoney.domain.GetSelectedFundingAccountUseCase

/** The account a payment comes from unless the user picks another; null when none can be had. */
interface DefaultAccountsDelegate {
    suspend fun getDefaultAccount(): Account?
}

/** The flow's funding account, else its primary account, which the flow then keeps. */
internal class DefaultAccountsDelegateImpl(
    private val getSelectedFundingAccountUseCase: GetSelectedFundingAccountUseCase,
) : DefaultAccountsDelegate {
    override suspend fun getDefaultAccount(): Account? =
        (getSelectedFundingAccountUseCase.run(Unit) as? GetSelectedFundingAccountUseCase.Result.Success)?.account
}
