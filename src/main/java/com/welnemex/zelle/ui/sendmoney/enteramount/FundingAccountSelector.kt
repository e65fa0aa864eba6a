/*
 * Collects the accounts a payment may come from and the default one it comes from, or returns null
 * when either can't be had.
 */
package com.welnemex.zelle.ui.sendmoney.enteramount

import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.common.persistence.RegDStorage

/** The account a payment comes from, among the accounts it may come from. */
interface FundingAccountSelector {

    /**
     * fundingAccount is non-null here, so failure is expressed by the whole result being null.
     */
    data class FundingAccounts(val fundingAccount: Account, val accounts: List<Account>)

    /** Null when the accounts or the funding account can't be had. */
    suspend fun getFundingAccounts(): FundingAccounts?
}

internal class FundingAccountSelectorImpl(
    private val accountDownloader: AccountDownloader,
    private val accountDisplay: AccountDisplay,
    private val accountSelectedTracker: AccountSelectedTracker,
    private val currentZelleProfileProvider: CurrentZelleProfileProvider,
    private val defaultAccountsDelegate: DefaultAccountsDelegate,
    private val globalPreferenceManager: RegDStorage,
    private val isRegDGenericMessageEnabledDelegate: IsRegDGenericMessageEnabledDelegate,
    private val instantPreference: InstantPreference,
) : FundingAccountSelector {

    override suspend fun getFundingAccounts(): FundingAccountSelector.FundingAccounts? {
        // The accounts are fetched first; if they are null, the default account is never
        // requested.
        val accounts = accountDownloader.getAccounts() ?: return null
        // A null in either place ends the call with null, which the enter-amount state machine
        // shows as the generic error dialog.
        val fundingAccount = defaultAccountsDelegate.getDefaultAccount() ?: return null
        return FundingAccountSelector.FundingAccounts(fundingAccount, accounts)
    }
}
