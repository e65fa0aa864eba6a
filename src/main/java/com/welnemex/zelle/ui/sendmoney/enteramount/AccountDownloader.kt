package com.welnemex.zelle.ui.sendmoney.enteramount

import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.token.data.GetAccountsResult

/** The accounts a payment may come from; null when they can't be had. */
interface AccountDownloader {
    suspend fun getAccounts(): List<Account>?
}

internal class AccountDownloaderImpl(
    private val getAvailableAccountsUseCase: GetAvailableAccountsUseCase,
) : AccountDownloader {
    override suspend fun getAccounts(): List<Account>? =
        (getAvailableAccountsUseCase() as? GetAccountsResult.Success)?.accounts
}
