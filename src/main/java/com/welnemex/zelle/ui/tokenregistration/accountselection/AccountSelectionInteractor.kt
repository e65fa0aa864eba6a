package com.welnemex.zelle.ui.tokenregistration.accountselection

import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.token.data.GetAccountsResult
import com.welnemex.zelle.core.token.network.EnrollTokenResult
import com.welnemex.zelle.ui.tokenregistration.TokenRegistrationRepository

/** Loads the accounts a token can receive into and enrolls the flow's token to the chosen one. */
class AccountSelectionInteractor(private val repository: TokenRegistrationRepository) {

    suspend fun loadAccounts(): GetAccountsResult = repository.getAccounts()

    suspend fun enroll(account: Account): EnrollTokenResult = repository.enroll(account.id)
}
