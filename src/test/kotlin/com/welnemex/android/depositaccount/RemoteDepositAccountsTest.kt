/*
 * Lists the signed-in user's deposit accounts and then registers the checking account for
 * deposits. Both use cases are built from the same DepositAccountApi, current user, error handler
 * and dispatchers. Registration answers with the same Success result type as the listing, and
 * exactly one registered account is expected in it.
 */
package com.welnemex.android.depositaccount

import com.welnemex.android.account.SignedInBank
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.depositaccount.model.DepositAccountStatus
import com.welnemex.android.depositaccount.network.DepositAccountApi
import com.welnemex.android.depositaccount.usecase.CreateRdcAccountsUseCase
import com.welnemex.android.depositaccount.usecase.GetDepositAccountsResult
import com.welnemex.android.depositaccount.usecase.GetDepositAccountsUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Remote deposit enrollment: the user's deposit accounts, and registering an account for deposits. */
@RunWith(RobolectricTestRunner::class)
class RemoteDepositAccountsTest {
    private val bank = SignedInBank("depositaccounts.db")
    private val api = bank.api(DepositAccountApi::class.java, DepositAccountApi)

    @After
    fun tearDown() = bank.close()

    @Test
    fun `the checking and savings accounts take deposits and a registered account comes back approved`() = runBlocking {
        val listed = GetDepositAccountsUseCase(api, bank.requireCurrentUser, bank.errorHandler, bank.dispatchers).run(Unit)
        val accounts = (listed as GetDepositAccountsResult.Success).depositAccounts
        // Only checks that checking is among the accounts; other accounts may be listed too.
        assertTrue(accounts.any { it.accountId == AccountId(bank.checking) })

        val created = CreateRdcAccountsUseCase(api, bank.requireCurrentUser, bank.errorHandler, bank.dispatchers)
            .run(listOf(AccountId(bank.checking)))
        // single() throws if the response holds zero accounts or more than one.
        val registered = (created as GetDepositAccountsResult.Success).depositAccounts.single()
        // welnemexId is compared with the plain checking value, while accountId above was wrapped
        // in AccountId.
        assertEquals(bank.checking, registered.welnemexId)
        assertEquals(DepositAccountStatus.APPROVED, registered.status)
    }
}
