/*
 * Tests renaming an account through RenameAccountViewModel and RenameAccountUseCase against a
 * SignedInBank, checking the result both in the local accounts and on the server. JUnit builds a
 * new instance for each test, so every test starts its own server and stores the checking account
 * under "Everyday Checking" before it runs, then closes the bank afterwards. One test walks the
 * view model from a rejected blank name to a confirmed save. The other stops the server first and
 * expects a generic error with the stored name unchanged.
 */
package com.welnemex.android.account

import android.content.Context
import arrow.core.left
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.RenameAccountError
import com.welnemex.android.account.usecase.RenameAccountUseCase
import com.welnemex.android.appreview.AppEvent
import com.welnemex.android.sharedpreferences.AppEventSharedPreferencesManager
import com.welnemex.android.utils.awaitOnMain
import com.welnemex.grip.account.RenameAccountViewModel
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Renaming an account from its screen's view model, on the server (the stand-in) and in the local accounts. */
@RunWith(RobolectricTestRunner::class)
class RenameAccountJobTest {

    private val bank = SignedInBank("rename-account-test")
    private val checking = AccountId(bank.checking)
    private val accounts = bank.accounts
    /**
     * expectSuccess = false stops Ktor from throwing on non-2xx statuses, so error responses reach
     * the network service and bank.errorHandler instead of failing as exceptions.
     */
    private val useCase = RenameAccountUseCase(
        bank.requireCurrentUser,
        accounts,
        KtorAccountNetworkService(HttpClient(OkHttp) { expectSuccess = false }, bank.errorHandler),
    )

    @Before
    fun storeTheAccount() = runBlocking {
        // This known starting name is what aFailedRenameLeavesTheStoredName compares against after
        // the rename fails.
        accounts.updateAccount(testAccount(checking.id, "Everyday Checking"))
    }

    @After
    fun stop() = bank.close()

    @Test
    fun theNameTheServerConfirmsIsStored() {
        val appEvents = AppEventSharedPreferencesManager(
            RuntimeEnvironment.getApplication().getSharedPreferences("app-events", Context.MODE_PRIVATE)
        )
        val viewModel = RenameAccountViewModel(useCase, bank.dispatchers, appEvents)
        var renamed = 0
        // observeForever is needed because there is no lifecycle owner here; each success event
        // adds one to the counter.
        viewModel.renameSuccessful.observeForever { renamed++ }

        // A name of only a space must disable saving and set an error before any request is made.
        viewModel.onAccountNameUpdated(" ")
        assertFalse(viewModel.viewState.value.saveEnabled)
        assertNotNull(viewModel.viewState.value.error)

        viewModel.onAccountNameUpdated("Bills")
        viewModel.onSaveClicked(checking, "Bills")
        // The block yields null until exactly one success has been observed.
        awaitOnMain { renamed.takeIf { it == 1 } }

        assertEquals("Bills", runBlocking { accounts.getAccount(checking)?.name })
        // The server's side is checked as a plain substring of the raw JSON it returns for alice's
        // accounts.
        assertTrue(bank.serverGet("users/${bank.alice}/accounts").contains("\"Bills\""))
        assertEquals(1, appEvents.observeEventCounts().blockingFirst()[AppEvent.SUCCESSFUL_ACCOUNT_RENAME])
    }

    @Test
    fun aFailedRenameLeavesTheStoredName() = runBlocking {
        // With the server gone the request fails, so the local row must keep its old name.
        bank.server.stop()

        assertEquals(RenameAccountError.Generic.left(), useCase.run(checking, "Bills"))
        assertEquals("Everyday Checking", accounts.getAccount(checking)?.name)
    }
}
