/*
 * Tests transfers between members against the server behind SignedInBank.
 * GetMemberTransferAccountsUseCase and CreateMemberTransferUseCase share one MemberTransferApi,
 * and MemberTransferViewModel drives both. The first test fills in the form, submits it, and
 * checks that the recipient's balance on the server rises by the amount and that one sync runs;
 * the second calls send directly and checks how each refusal maps to a MemberTransferResult.
 */
package com.welnemex.android.membertransfer

import com.welnemex.android.account.SignedInBank
import com.welnemex.android.membertransfer.model.MemberTransfer
import com.welnemex.android.membertransfer.model.MemberTransferAccountType
import com.welnemex.android.membertransfer.model.ToMemberTransferAccount
import com.welnemex.android.membertransfer.network.MemberTransferApi
import com.welnemex.android.membertransfer.usecase.CreateMemberTransferUseCase
import com.welnemex.android.membertransfer.usecase.GetMemberTransferAccountsUseCase
import com.welnemex.android.membertransfer.usecase.MemberTransferResult
import com.welnemex.android.payment.settleUntil
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.grip.transfer.member.MemberTransferViewModel
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sending money to another member's account at the stand-in bank. */
@RunWith(RobolectricTestRunner::class)
class MemberTransferJobTest {

    private val bank = SignedInBank("member-transfer-test")
    private val api = bank.api(MemberTransferApi::class.java, MemberTransferApi)
    private val getAccounts = GetMemberTransferAccountsUseCase(api, bank.errorHandler, bank.requireCurrentUser, bank.dispatchers)
    private val send = CreateMemberTransferUseCase(api, bank.errorHandler, bank.requireCurrentUser, bank.dispatchers)
    private val bobsSavings = "b2000000-0000-4000-8000-000000000002"

    @After
    fun stop() = bank.close()

    /**
     * Reads the balance field from the server's account JSON; surrounding quote characters are
     * trimmed from its text before BigDecimal parses it.
     */
    private fun balance(userId: String, accountId: String) =
        BigDecimal(bank.server.bank.account(userId, accountId)["balance"].toString().trim('"'))

    /**
     * Builds a transfer from a fixed source account number to share 1357 of member 100002; the
     * default name matches the server's record, and a test passes a different one to force a
     * validation failure.
     */
    private fun toBob(amount: String, name: String = "Bob Baker") = MemberTransfer(
        fromAccountNumber = "00001234",
        toAccount = ToMemberTransferAccount("100002", MemberTransferAccountType.SHARE, "1357", name),
        amount = BigDecimal(amount),
    )

    @Test
    fun moneyReachesTheOtherMembersAccount() {
        var syncs = 0
        val form = MemberTransferViewModel(getAccounts, send, object : SyncUtil {
            override fun sync() {
                syncs++
            }
        })
        // Waits until the form shows its configuration, meaning the source accounts have loaded.
        settleUntil { form.viewState.value.showingConfiguration }
        val accounts = form.viewState.value.accounts
        assertEquals(listOf("Everyday Checking", "Rainy Day Savings"), accounts.map { it.name.provideString(RuntimeEnvironment.getApplication()) })
        val bob = "2e6f8d3b-0c9a-4b7f-84d3-2b3c4d5e6f70"
        val bobBefore = balance(bob, bobsSavings)

        form.onSelectAccount(accounts.first())
        form.onUpdateMemberName("Bob Baker")
        form.onUpdateMemberNumber("100002")
        form.onUpdateShareNumber("1357")
        form.onUpdateAmount("40.00")
        // Submitting becomes possible only once an account, the name, member number, share number
        // and amount are all set.
        assertTrue(form.viewState.value.submitEnabled)
        form.onSubmitTransfer()
        settleUntil { form.viewState.value.showingSuccess }

        // The recipient's balance must rise by exactly the amount sent, and the single success
        // must trigger one sync.
        assertEquals(bobBefore + BigDecimal("40.00"), balance(bob, bobsSavings))
        assertEquals(1, syncs)
    }

    @Test
    fun refusalsSayWhy() = runBlocking {
        // A mismatched name, an amount larger than the funds and a zero amount each map to their
        // own result.
        assertEquals(MemberTransferResult.TO_ACCOUNT_VALIDATION_FAILED, send(toBob("40.00", name = "Bob Smith")))
        assertEquals(MemberTransferResult.INSUFFICIENT_FUNDS, send(toBob("999999.00")))
        assertEquals(MemberTransferResult.INVALID_TRANSFER_AMOUNT, send(toBob("0")))
    }
}
