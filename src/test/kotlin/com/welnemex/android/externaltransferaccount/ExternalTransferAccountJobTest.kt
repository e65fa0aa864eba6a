/*
 * Drives the external account flow against the signed-in session's test server, with SQLite tables
 * for verified and pending accounts. The form view model validates the routing number and creates
 * a pending account, and the verify use case checks micro-deposit guesses against it. After a
 * correct guess the account appears among the verified ones, and the sync use case brings the
 * stored tables into line with the server. The tables run on trampoline schedulers, every test
 * waits with settleUntil for the form's asynchronous state, and the session is closed after each
 * test.
 */
package com.welnemex.android.externaltransferaccount

import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.database.externaltransferaccount.ExternalTransferAccountTable
import com.welnemex.android.database.externaltransferaccount.SqliteExternalTransferAccountDao
import com.welnemex.android.database.externaltransferaccount.SqliteExternalTransferAccountLocalDataSource
import com.welnemex.android.database.pendingexternaltransferaccount.PendingExternalTransferAccountTable
import com.welnemex.android.database.pendingexternaltransferaccount.SqlitePendingExternalTransferAccountDao
import com.welnemex.android.database.pendingexternaltransferaccount.SqlitePendingExternalTransferAccountLocalDataSource
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.externaltransferaccount.pending.model.DepositVerificationStatus
import com.welnemex.android.externaltransferaccount.pending.usecase.CreateExternalTransferAccountUseCase
import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase
import com.welnemex.android.externaltransferaccount.pending.usecase.VerifyMicroDepositVerificationUseCase
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi
import com.welnemex.android.externaltransferaccount.shared.usecase.SyncExternalTransferAccountsUseCase
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountViewModel
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.network.gsonBuilder
import com.welnemex.android.network.retrofit
import com.welnemex.android.payment.SignedInSession
import com.welnemex.android.payment.settleUntil
import com.welnemex.android.payment.trampolineSchedulers
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Setting up an account at another bank and verifying it with its two micro-deposits. */
@RunWith(RobolectricTestRunner::class)
class ExternalTransferAccountJobTest {

    /**
     * Both tables run on trampoline schedulers, and the session is opened over both of them.
     */
    private val verifiedTable = ExternalTransferAccountTable(trampolineSchedulers)
    private val pendingTable = PendingExternalTransferAccountTable(trampolineSchedulers)
    private val session = SignedInSession("external-accounts-test", verifiedTable, pendingTable)
    private val verified = SqliteExternalTransferAccountLocalDataSource(SqliteExternalTransferAccountDao(session.databaseManager, verifiedTable))
    private val pending = SqlitePendingExternalTransferAccountLocalDataSource(SqlitePendingExternalTransferAccountDao(session.databaseManager, pendingTable))
    /**
     * Overrides nothing, so every dispatcher is the interface's default.
     */
    private val dispatchers = object : DispatcherProvider {}
    /**
     * Retrofit is pointed at the session's server, with the API's own serializers and a new
     * OkHttpClient.
     */
    private val api = retrofit(
        session.server.baseUrl,
        gsonBuilder(ExternalTransferAccountsApi.serializers, ExternalTransferAccountsApi.deserializers).create(),
        WelnemexJsonBuilder.sharedJson,
        OkHttpClient(),
        dispatchers,
    ).create(ExternalTransferAccountsApi::class.java)
    /**
     * The create use case writes to `pending`, so a submitted form lands in the same table the
     * tests read.
     */
    private val form = CreateExternalTransferAccountViewModel(
        RoutingNumberValidationUseCase(api, session.errorHandler, dispatchers),
        CreateExternalTransferAccountUseCase(api, session.requireCurrentUser, session.errorHandler, pending),
        dispatchers,
    )
    /**
     * Verification reads the pending account and writes to `verified`, which the tests then
     * inspect.
     */
    private val verify = VerifyMicroDepositVerificationUseCase(pending, verified, api, session.requireCurrentUser, session.errorHandler)

    @After
    fun close() = session.close()

    private fun fillInTheForm(routingNumber: String) {
        form.setAccountName("Other checking")
        form.setAccountNumber("123456789")
        form.setRoutingNumber(routingNumber)
        // isRoutingNumberValid stays null until the check answers, so any non-null value ends the
        // wait.
        settleUntil { form.viewState.value.isRoutingNumberValid != null }
    }

    private fun setUpAPendingAccount() = runBlocking {
        fillInTheForm("021000021")
        form.onSubmit()
        // Navigation is set once the account has been created, so it marks the end of the submit.
        settleUntil { form.navigation.value != null }
        // single() fails unless exactly one pending account was stored.
        pending.getAccounts().single()
    }

    @Test
    fun anAccountSetUpOnTheFormIsVerifiedWithItsTwoDeposits() {
        val account = setUpAPendingAccount()

        // The form navigates to the success screen with the new account's id as its argument.
        val success = (form.navigation.value as NavigationLiveEvent.Navigation.To).direction.args
        assertEquals(ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.Success.Args(account.id.id), success)
        assertEquals("Example National Bank", account.institutionName)
        // The masked number keeps the last four digits of 123456789.
        assertEquals("...6789", account.maskedAccountNumber)
        assertEquals(DepositVerificationStatus.PENDING, account.depositVerificationStatus)

        val (one, two) = session.server.bank.externalAccounts.microDeposits(account.id.id)
        val result = runBlocking {
            // The amounts come from the server and are given in reverse of the order it lists
            // them, and the test still expects Success.
            verify.run(VerifyMicroDepositVerificationUseCase.Params(two.toPlainString(), one.toPlainString(), account.id))
        }

        assertTrue(result is VerifyMicroDepositVerificationUseCase.Result.Success)
        // On success the account shows up among the verified accounts under the name entered on
        // the form.
        assertEquals(listOf("Other checking"), runBlocking { verified.getAccounts() }.map { it.name })
    }

    @Test
    fun anUnknownRoutingNumberKeepsTheFormFromBeingSent() {
        fillInTheForm("999999999")

        // This number is not known to the server, so validation answers false rather than staying
        // null.
        assertEquals(false, form.viewState.value.isRoutingNumberValid)
        // The invalid routing number alone keeps the form from being valid to submit, though the
        // name and account number are filled in.
        assertFalse(form.viewState.value.isValidToSubmit)
    }

    @Test
    fun wrongAmountsAreRefusedAndTheThirdWrongGuessBlocksTheAccount() {
        val account = setUpAPendingAccount()
        // Both amounts are 1.00, and the same wrong pair is sent on every try.
        val wrong = VerifyMicroDepositVerificationUseCase.Params("1.00", "1.00", account.id)

        // Three tries in a row: the first two are counted as wrong guesses and the third blocks
        // the account.
        val results = runBlocking { List(3) { verify.run(wrong) } }

        assertEquals(
            listOf(
                VerifyMicroDepositVerificationUseCase.Result.IncorrectGuess,
                VerifyMicroDepositVerificationUseCase.Result.IncorrectGuess,
                VerifyMicroDepositVerificationUseCase.Result.AccountBlocked,
            ),
            results,
        )
        // A blocked account never reaches the verified table.
        assertTrue(runBlocking { verified.getAccounts() }.isEmpty())
    }

    @Test
    fun aSyncReplacesTheStoredAccountsWithTheBanks() = runBlocking {
        val account = setUpAPendingAccount()
        // Deleting the account on the server leaves the local pending copy out of date.
        session.server.bank.externalAccounts.delete(session.requireCurrentUser.run().welnemexId, account.id.id)

        val result = SyncExternalTransferAccountsUseCase(session.requireCurrentUser, verified, pending, api, session.errorHandler).run()

        assertEquals(SyncExternalTransferAccountsUseCase.Result.Success, result)
        // After the sync the pending table matches the server, which no longer has the account.
        assertTrue(pending.getAccounts().isEmpty())
    }
}
