/*
 * Drives EditPayeeViewModel the way the screen builds it, through its Factory and a
 * ViewModelProvider on a Robolectric activity. It uses real use cases over SQLite tables and the
 * session's server. @Before first makes the only stored user active and stores a JWT from signing
 * in at the server. It then fills the primary institution, two accounts and the synced payee list,
 * all before any view model exists. Each test first gets past the high-risk password step. It then
 * edits or deletes the payee and checks the local store and, for edits, the server's payee data.
 * Waits for asynchronous view-state changes go through settleUntil.
 */
package com.welnemex.android.payment

import com.google.gson.Gson
import com.welnemex.android.account.testAccount
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.database.account.AccountTable
import com.welnemex.android.database.account.SqliteAccountDao
import com.welnemex.android.database.account.SqliteAccountLocalDataSource
import com.welnemex.android.database.institution.InstitutionTable
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable
import com.welnemex.android.database.network.SqliteTokenDao
import com.welnemex.android.database.network.TokenTable
import com.welnemex.android.database.payee.PayeeTable
import com.welnemex.android.database.payee.SqlitePayeeDao
import com.welnemex.android.database.payee.SqlitePayeeLocalDataSource
import com.welnemex.android.database.payment.FuturePaymentTable
import com.welnemex.android.database.payment.PaymentTable
import com.welnemex.android.database.payment.SqlitePaymentDao
import com.welnemex.android.database.payment.SqlitePaymentLocalDataSource
import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi
import com.welnemex.android.highrisk.network.HighRiskApi
import com.welnemex.android.highrisk.ui.legacy.HighRiskViewState
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.network.interceptor.AuthenticationInterceptor
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.retrofit
import com.welnemex.android.network.testRetrofit
import com.welnemex.android.payee.PayeeApi
import com.welnemex.android.payee.PayeeApiService
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payee.presentation.EditPayeeField
import com.welnemex.android.payee.presentation.EditPayeeViewModel
import com.welnemex.android.payee.presentation.EditPayeeViewState
import com.welnemex.android.payee.usecase.DeletePayeeUseCase
import com.welnemex.android.payee.usecase.EditPayeeUseCase
import com.welnemex.android.payee.usecase.GetPayeeUseCase
import com.welnemex.android.payee.usecase.SyncPayeesUseCase
import com.welnemex.android.payment.model.PaymentSchedule
import com.welnemex.android.payment.model.PaymentUpdates
import com.welnemex.android.payment.model.RushOption
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.payment.network.KtorPaymentNetworkService
import com.welnemex.android.payment.usecase.CreatePaymentUseCase
import com.welnemex.android.payment.usecase.ObservePaymentFromAccountsUseCase
import com.welnemex.android.sharedpreferences.SharedPreferencesUserManager
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.navigation.toBundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import android.content.Context
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Edit payee: the password step-up, then the changed payee saved, or the payee deleted, at the stand-in bank. */
@RunWith(RobolectricTestRunner::class)
class EditPayeeJobTest {

    /**
     * Each table object is shared between the session and the DAO built on it, so both see the
     * same data.
     */
    private val payeeTable = PayeeTable(trampolineSchedulers)
    private val paymentTable = PaymentTable(trampolineSchedulers)
    private val futurePaymentTable = FuturePaymentTable(trampolineSchedulers)
    private val accountTable = AccountTable(trampolineSchedulers)
    private val tokenTable = TokenTable(trampolineSchedulers)
    private val institutionTable = InstitutionTable(trampolineSchedulers)
    private val institutionLinkTable = InstitutionLinkTable(trampolineSchedulers)
    private val session = SignedInSession(
        "edit-payee-test", payeeTable, paymentTable, futurePaymentTable, accountTable, tokenTable, institutionTable, institutionLinkTable,
    )
    private val payees = SqlitePayeeLocalDataSource(SqlitePayeeDao(session.databaseManager, payeeTable))
    private val service = PayeeApiService(testRetrofit(session.server.baseUrl).create(PayeeApi::class.java), session.errorHandler)
    private val accounts = SqliteAccountLocalDataSource(SqliteAccountDao(session.databaseManager, accountTable))
    private val institutions = session.institutions(institutionTable, institutionLinkTable)
    private val tokens = TokenLocalDataSource(SqliteTokenDao(session.databaseManager, tokenTable))
    private val time = object : DateUtil.CurrentTimeProvider {}
    private val dispatchers = object : DispatcherProvider {}
    /**
     * The high-risk service gets its own Retrofit client. Its AuthenticationInterceptor receives
     * the token store and time provider above as lambdas, so it works from the tokens signIn
     * writes.
     */
    private val highRisk = HighRiskAuthorizationService.newInstance(
        retrofit(
            session.server.baseUrl, Gson(), WelnemexJsonBuilder.sharedJson,
            OkHttpClient.Builder().addInterceptor(AuthenticationInterceptor({ tokens }, { time }, { "grip-test" }, { "app" }, { "secret" })).build(),
            dispatchers,
        ).create(HighRiskApi::class.java),
        session.requireCurrentUser, tokens, time, com.welnemex.android.utils.GripBus(), session.errorHandler,
    )
    /**
     * The user manager reads the application's users preferences. The same instance is handed to
     * the view model factory.
     */
    private val users = SharedPreferencesUserManager(RuntimeEnvironment.getApplication().getSharedPreferences("users", Context.MODE_PRIVATE))
    private val electric = PayeeId("p-0001")

    @Before
    fun signIn() = runBlocking {
        // single() fails setup unless exactly one user is stored.
        users.setActiveUser(users.allUsers.keys.single())
        // signIn returns a pair whose second value is the JWT. It is stored with the current
        // elapsed-realtime reading.
        tokens.updateJwt(session.server.bank.signIn("alice", "alice-pass-1").second, time.elapsedRealtime())
        institutions.updatePrimaryInstitution(testPrimaryInstitution())
        // Two payable-from accounts give the form a second account to switch to in the edit test.
        accounts.updateAccounts(listOf(testAccount(CHECKING, "Checking"), testAccount(SAVINGS, "Savings")))
        // Pulls the payees from the server into the local store, which GetPayeeUseCase reads.
        SyncPayeesUseCase(service, payees, session.requireCurrentUser).run()
        // Ending on Unit makes runBlocking, and so signIn, return Unit. JUnit 4 requires that of
        // @Before methods.
        Unit
    }

    @After
    fun stop() = session.close()

    /** The view model as the screen's factory builds it, for the payee in the screen's arguments. */
    private fun editPayee(): EditPayeeViewModel {
        val factory = EditPayeeViewModel.Factory(
            GetPayeeUseCase(payees),
            EditPayeeUseCase(session.requireCurrentUser, payees, service),
            DeletePayeeUseCase(service, payees, session.requireCurrentUser),
            highRisk,
            users,
            ObservePrimaryInstitutionUseCase(institutions),
            ObservePaymentFromAccountsUseCase(accounts),
            RoutingNumberValidationUseCase(testRetrofit(session.server.baseUrl).create(ExternalTransferAccountsApi::class.java), session.errorHandler, dispatchers),
            dispatchers,
        )
        // A set-up activity supplies the ViewModelStore and the default creation extras. The
        // payee's id is added under DEFAULT_ARGS_KEY as the screen's arguments bundle.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val extras = MutableCreationExtras(host.defaultViewModelCreationExtras).apply {
            set(DEFAULT_ARGS_KEY, PaymentDestinations.Payments.EditPayee.Args(electric.id).toBundle())
        }
        // Each call builds a new activity, and so a new view model.
        return ViewModelProvider(host.viewModelStore, factory, extras)[EditPayeeViewModel::class.java]
    }

    /**
     * Clears the password step. It waits for the prompt and checks that it names the signed-in
     * user while the form is still hidden. It then submits the correct password and returns the
     * state once the form shows.
     */
    private fun unlocked(viewModel: EditPayeeViewModel): EditPayeeViewState {
        settleUntil { viewModel.viewState.value.highRiskState is HighRiskViewState.NeedToEnterPassword }
        assertEquals("alice", (viewModel.viewState.value.highRiskState as HighRiskViewState.NeedToEnterPassword).username)
        assertFalse(viewModel.viewState.value.showEditPayee)
        viewModel.updatePassword("alice-pass-1")
        viewModel.submitPassword()
        settleUntil { viewModel.viewState.value.showEditPayee }
        return viewModel.viewState.value
    }

    @Test
    fun afterThePasswordTheChangedPayeeIsSavedAtTheBank() {
        val viewModel = editPayee()
        val form = unlocked(viewModel)
        assertEquals("City Power and Light", form.name)
        assertEquals("Checking", form.fromAccount)

        // The bank holds a seven-digit phone number; only a whole one can be saved.
        assertEquals(EditPayeeViewState.Validation.Missing(EditPayeeField.PhoneNumber), form.saveEnabled)
        // A formatted number is accepted here. It is stored as ten bare digits, as the last
        // assertion checks.
        viewModel.phoneNumberChanged("(217) 555-0199")
        viewModel.nicknameChanged("Power")
        // The no-argument call comes before the real choice. single() fails the test unless
        // exactly one offered account is named Savings.
        viewModel.onFromAccountSelected()
        viewModel.onFromAccountSelected(form.fromAccounts.single { it.name == "Savings" })
        var left = false
        // A successful save ends with navigateBack, so its first emission marks the save as done.
        viewModel.navigateBack.observeForever { left = true }
        viewModel.onEditPayeeSubmitClicked()
        settleUntil { left }

        // Checks both the local copy and the server's record, the latter by searching its string
        // form for the quoted new nickname.
        val stored = runBlocking { payees.readPayees() }.single { it.id == electric }
        assertEquals("Power", stored.nickname)
        assertEquals(AccountId(SAVINGS), stored.defaultPayFromAccount)
        assertTrue(session.server.bank.payees.getValue(electric.id).toString().contains("\"Power\""))
        assertEquals("2175550199", (stored.payeeType as PayeeType.CompanyElectronic).phone)
    }

    @Test
    fun aPayeeWithScheduledPaymentsIsDeletedOnlyAfterASecondConfirmation() {
        // A payment five days out is created for the payee first, so the delete meets a pending
        // payment.
        val paymentsStore = SqlitePaymentLocalDataSource(SqlitePaymentDao(session.databaseManager, paymentTable, futurePaymentTable))
        runBlocking {
            CreatePaymentUseCase(session.requireCurrentUser, paymentsStore, KtorPaymentNetworkService(session.httpClient, session.errorHandler))
                .createPayment(
                    PaymentUpdates(electric, AccountId(CHECKING), BigDecimal("40.00"),
                        PaymentSchedule.SingleSchedule(LocalDate.now().plusDays(5), RushOption.STANDARD), null, null, null, false)
                )
        }
        val viewModel = editPayee()
        unlocked(viewModel)

        // The first positive answer does not delete. The view model raises a second dialog about
        // pending payments, and the payee is still stored.
        viewModel.onDeletePayeeClicked()
        viewModel.onDialogClicked(DialogButton.POSITIVE)
        settleUntil { viewModel.viewState.value.dialogType != null }
        assertEquals(EditPayeeViewState.DialogType.DELETE_PAYEE_WITH_PENDING_PAYMENTS, viewModel.viewState.value.dialogType)
        assertTrue(runBlocking { payees.readPayees() }.any { it.id == electric })

        // The second positive answer deletes. The delete button goes away and the payee is gone
        // from the local store.
        viewModel.onDialogClicked(DialogButton.POSITIVE)
        settleUntil { viewModel.viewState.value.showingDeleteSuccess }
        assertFalse(viewModel.viewState.value.showDeleteButton)
        assertNull(runBlocking { payees.readPayees() }.singleOrNull { it.id == electric })
    }

    @Test
    fun aWrongPasswordKeepsTheFormClosedAndAnIncompleteAddressCantBeSaved() {
        val viewModel = editPayee()
        settleUntil { viewModel.viewState.value.highRiskState is HighRiskViewState.NeedToEnterPassword }
        // A wrong password keeps the prompt with an inline error and the form hidden. unlocked
        // then succeeds on the same view model.
        viewModel.updatePassword("guess")
        viewModel.submitPassword()
        settleUntil { (viewModel.viewState.value.highRiskState as? HighRiskViewState.NeedToEnterPassword)?.inlineError != null }
        assertFalse(viewModel.viewState.value.showEditPayee)

        unlocked(viewModel)
        viewModel.phoneNumberChanged("2175550199")
        // A three-digit zip leaves the address incomplete, so saving stays blocked on the address
        // even with a whole phone number.
        viewModel.zipChanged("627")
        assertEquals(EditPayeeViewState.Validation.Missing(EditPayeeField.Address), viewModel.viewState.value.saveEnabled)
    }

    /**
     * Ids of the two accounts stored in signIn. SAVINGS is also the default pay-from account the
     * edit test expects after the change.
     */
    private companion object {
        const val CHECKING = "a1000000-0000-4000-8000-000000000001"
        const val SAVINGS = "a1000000-0000-4000-8000-000000000002"
    }
}
