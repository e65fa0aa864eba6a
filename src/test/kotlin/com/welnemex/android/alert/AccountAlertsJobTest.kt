/*
 * Exercises account alert use cases over KtorAlertNetworkService, built on the signed-in session's
 * HTTP client, and then the account settings row that combines account, primary institution and
 * alert list. Creating, listing, updating and deleting all return Either<String, T>, and every
 * test runs against the same checking account id. The row test first fills the local account and
 * institution stores and then builds the row use case from them. Alerts created in one step are
 * read back through the list use case, so later assertions depend on the server keeping earlier
 * writes within the test.
 */
package com.welnemex.android.alert

import arrow.core.Either
import com.welnemex.android.account.SignedInAccounts
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.primaryInstitutionWithBalances
import com.welnemex.android.account.testAccount
import com.welnemex.android.account.usecase.GetAccountSettingsManageAlertsViewStateUseCase
import com.welnemex.android.account.usecase.GetAccountSettingsManageAlertsViewStateUseCase.Result
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.alert.model.AlertChannelType.EMAIL
import com.welnemex.android.alert.model.AlertChannelType.PUSH
import com.welnemex.android.alert.model.AlertChannelType.SMS
import com.welnemex.android.alert.model.AlertConfigurationType.ACCOUNT_BALANCE_LOW
import com.welnemex.android.alert.model.AlertConfigurationType.DEPOSIT
import com.welnemex.android.alert.usecase.CreateAccountAlertUseCase
import com.welnemex.android.alert.usecase.DeleteAccountAlertUseCase
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountUseCase
import com.welnemex.android.alert.usecase.UpdateAccountAlertUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Account alerts' use cases and the alerts row of an account's settings, against the stand-in bank. */
@RunWith(RobolectricTestRunner::class)
class AccountAlertsJobTest {

    /**
     * Owns the session and the local stores; closed after each test in stop.
     */
    private val signedIn = SignedInAccounts("account-alerts-test")
    private val session = signedIn.session
    /**
     * One network service is shared by every use case in the class, so all of them talk to the
     * same server through the session's client and error handler.
     */
    private val network = KtorAlertNetworkService(session.httpClient, session.errorHandler)
    private val getAll = GetAllAlertsForAccountUseCase(session.requireCurrentUser, network)
    private val create = CreateAccountAlertUseCase(session.requireCurrentUser, network)
    private val checking = AccountId("a1000000-0000-4000-8000-000000000001")

    @After
    fun stop() = signedIn.close()

    /**
     * Unwraps a Right; on a Left the cast throws ClassCastException, which fails the test without
     * the error text.
     */
    private fun <T> Either<String, T>.value(): T = (this as Either.Right).value

    @Test
    fun anAlertIsSetUpChangedAndRemoved() = runBlocking {
        val created = create.run(checking, ACCOUNT_BALANCE_LOW, BigDecimal("25.00"), listOf(EMAIL, PUSH)).value()
        val alerts = getAll.run(checking).value()
        // The server offers five alert types for this account, and the configured list must hold
        // exactly the alert just created.
        assertEquals(5, alerts.available.size)
        assertEquals(listOf(created), alerts.configured)

        // The update replaces amount and channels rather than merging them: after switching to
        // SMS, the listed alert has SMS as its only channel.
        val changed = UpdateAccountAlertUseCase(session.requireCurrentUser, network)
            .run(checking, created.id, BigDecimal("10.00"), listOf(SMS)).value()
        assertEquals(BigDecimal("10.00"), changed.amount)
        assertEquals(listOf(SMS), getAll.run(checking).value().configured.single().channels)

        // Deletion is only checked for success; the following list read proves the alert is gone.
        assertTrue(DeleteAccountAlertUseCase(session.requireCurrentUser, network).run(checking, created.id) is Either.Right)
        assertTrue(getAll.run(checking).value().configured.isEmpty())
    }

    @Test
    fun theServerRefusesABalanceAlertWithoutAmountAndASecondOfAKind() = runBlocking {
        // A low-balance alert needs an amount, so omitting it is refused.
        assertTrue(create.run(checking, ACCOUNT_BALANCE_LOW, null, listOf(EMAIL)) is Either.Left)
        assertTrue(create.run(checking, DEPOSIT, null, listOf(PUSH)) is Either.Right)
        // A second deposit alert on the same account is refused even with another channel, so each
        // kind can be configured once.
        assertTrue(create.run(checking, DEPOSIT, null, listOf(EMAIL)) is Either.Left)
    }

    @Test
    fun theSettingsRowCountsTheAlertsOfAnAccountAtThePrimaryInstitutionOnly() = runBlocking {
        val institution = primaryInstitutionWithBalances()
        // The primary institution is stored with alerts enabled, and the row depends on this.
        signedIn.institutions.updatePrimaryInstitution(institution.copy(abilities = institution.abilities.copy(alertsEnabled = true)))
        // Only the first account shares the institution id used by the row's checks; the second
        // names another institution.
        signedIn.accounts.updateAccounts(listOf(
            testAccount(checking.id, "Checking", institutionId = "inst-1"),
            testAccount("linked-elsewhere", "Elsewhere", institutionId = "other-bank"),
        ))
        val row = GetAccountSettingsManageAlertsViewStateUseCase(
            GetAccountUseCase(signedIn.accounts), RequirePrimaryInstitutionUseCase(signedIn.institutions), getAll,
        )
        // Its result is ignored: it only provides the one configured alert that the row reports as
        // its count.
        create.run(checking, DEPOSIT, null, listOf(PUSH))

        assertEquals(Result.Success(alertCategoriesIncluded = true, manageAlertsUnreadCount = 1), row.run(checking))
        // The account tied to another institution gets Disabled rather than a count.
        assertEquals(Result.Disabled, row.run(AccountId("linked-elsewhere")))
    }
}
