package com.welnemex.android.account

import android.content.Context
import arrow.core.left
import arrow.core.right
import bankserver.BankServer
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.RenameAccountError
import com.welnemex.android.account.model.RenameAccountSuccess
import com.welnemex.android.account.usecase.RenameAccountUseCase
import com.welnemex.android.database.account.AccountTable
import com.welnemex.android.database.account.SqliteAccountDao
import com.welnemex.android.database.account.SqliteAccountLocalDataSource
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.TableRegistry
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager
import com.welnemex.android.database.user.SqliteUserDao
import com.welnemex.android.database.user.SqliteUserLocalDataSource
import com.welnemex.android.database.user.UserTable
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.sharedpreferences.SharedPreferencesUserManager
import com.welnemex.android.user.model.UserType
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 29: renaming an account on the server (the stand-in) and in the local accounts. */
@RunWith(RobolectricTestRunner::class)
class RenameAccountJobTest {

    private val alice = "1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f"
    private val checking = AccountId("a1000000-0000-4000-8000-000000000001")
    private val server = BankServer.start().also { ApiServiceVariables.welnemexUrl = it.baseUrl }
    private val context = RuntimeEnvironment.getApplication()
    private val userManager = SharedPreferencesUserManager(context.getSharedPreferences("users", Context.MODE_PRIVATE))
    private val localUser = userManager.createBlankUserEntry().also { userManager.addUser(it) }
    private val schedulers = object : SchedulerProvider {
        override fun io() = Schedulers.trampoline()
    }
    private val userTable = UserTable(schedulers)
    private val accountTable = AccountTable(schedulers)
    private val databaseManager = AndroidDatabaseManager(
        DatabaseBuilderManager(),
        AndroidDatabaseFields().apply {
            applicationContext = context
            databaseTables = listOf(userTable, accountTable)
            name = "rename-account-test"
            version = 201
        },
        TableRegistry()
    )
    private val userDao = SqliteUserDao(userManager, localUser.localId(), databaseManager, userTable)
    private val accounts = SqliteAccountLocalDataSource(SqliteAccountDao(databaseManager, accountTable))
    private val useCase = RenameAccountUseCase(
        RequireCurrentUserUseCase(SqliteUserLocalDataSource(userDao)),
        accounts,
        KtorAccountNetworkService(HttpClient(OkHttp) { expectSuccess = false }, DefaultApiErrorHandler(GripBus())),
    )

    @Before
    fun signIn() = runBlocking {
        userDao.updateUser(
            UserVo(alice, null, "Alice", null, null, null, null, null, null, "alice", null,
                UserType.INDIVIDUAL, 0, null, true, null)
        )
        accounts.updateAccount(testAccount(checking.id, "Everyday Checking"))
    }

    @After
    fun stop() {
        server.stop()
        databaseManager.closeDatabase()
    }

    @Test
    fun theNameTheServerConfirmsIsStored() = runBlocking {
        assertEquals(RenameAccountSuccess("Bills").right(), useCase.run(checking, "Bills"))

        assertEquals("Bills", accounts.getAccount(checking)?.name)
        val serverAccounts = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl + "users/$alice/accounts").build()
        ).execute().use { it.body!!.string() }
        assertTrue(serverAccounts.contains("\"Bills\""))
    }

    @Test
    fun aFailedRenameLeavesTheStoredName() = runBlocking {
        server.stop()

        assertEquals(RenameAccountError.Generic.left(), useCase.run(checking, "Bills"))
        assertEquals("Everyday Checking", accounts.getAccount(checking)?.name)
    }
}
