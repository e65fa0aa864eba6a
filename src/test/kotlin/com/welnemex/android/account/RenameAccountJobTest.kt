package com.welnemex.android.account

import arrow.core.left
import arrow.core.right
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.RenameAccountError
import com.welnemex.android.account.model.RenameAccountSuccess
import com.welnemex.android.account.usecase.RenameAccountUseCase
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 29: renaming an account on the server (the stand-in) and in the local accounts. */
@RunWith(RobolectricTestRunner::class)
class RenameAccountJobTest {

    private val bank = SignedInBank("rename-account-test")
    private val checking = AccountId(bank.checking)
    private val accounts = bank.accounts
    private val useCase = RenameAccountUseCase(
        bank.requireCurrentUser,
        accounts,
        KtorAccountNetworkService(HttpClient(OkHttp) { expectSuccess = false }, bank.errorHandler),
    )

    @Before
    fun storeTheAccount() = runBlocking {
        accounts.updateAccount(testAccount(checking.id, "Everyday Checking"))
    }

    @After
    fun stop() = bank.close()

    @Test
    fun theNameTheServerConfirmsIsStored() = runBlocking {
        assertEquals(RenameAccountSuccess("Bills").right(), useCase.run(checking, "Bills"))

        assertEquals("Bills", accounts.getAccount(checking)?.name)
        assertTrue(bank.serverGet("users/${bank.alice}/accounts").contains("\"Bills\""))
    }

    @Test
    fun aFailedRenameLeavesTheStoredName() = runBlocking {
        bank.server.stop()

        assertEquals(RenameAccountError.Generic.left(), useCase.run(checking, "Bills"))
        assertEquals("Everyday Checking", accounts.getAccount(checking)?.name)
    }
}
