package com.welnemex.android.payment

import android.content.Context
import bankserver.BankServer
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.TableRegistry
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager
import com.welnemex.android.database.framework.table.DatabaseTable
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
import org.robolectric.RuntimeEnvironment

/** Runs database reads on the calling thread. */
val trampolineSchedulers = object : SchedulerProvider {
    override fun io() = Schedulers.trampoline()
}

/**
 * Alice signed in on this device against a fresh stand-in server, with a local database holding
 * the user table and the given tables. [close] stops both.
 */
class SignedInSession(name: String, vararg tables: DatabaseTable) {
    val alice = "1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f"
    val server = BankServer.start().also { ApiServiceVariables.welnemexUrl = it.baseUrl }
    private val context = RuntimeEnvironment.getApplication()
    private val userManager = SharedPreferencesUserManager(context.getSharedPreferences("users", Context.MODE_PRIVATE))
    private val localUser = userManager.createBlankUserEntry().also { userManager.addUser(it) }
    private val userTable = UserTable(trampolineSchedulers)
    val databaseManager = AndroidDatabaseManager(
        DatabaseBuilderManager(),
        AndroidDatabaseFields().apply {
            applicationContext = context
            databaseTables = listOf(userTable) + tables
            this.name = name
            version = 201
        },
        TableRegistry()
    )
    private val userDao = SqliteUserDao(userManager, localUser.localId(), databaseManager, userTable).also {
        it.updateUser(
            UserVo(alice, null, "Alice", null, null, null, null, null, null, "alice", null,
                UserType.INDIVIDUAL, 0, null, true, null)
        )
    }
    val requireCurrentUser = RequireCurrentUserUseCase(SqliteUserLocalDataSource(userDao))
    val httpClient = HttpClient(OkHttp) { expectSuccess = false }
    val errorHandler = DefaultApiErrorHandler(GripBus())

    fun close() {
        server.stop()
        databaseManager.closeDatabase()
    }
}
