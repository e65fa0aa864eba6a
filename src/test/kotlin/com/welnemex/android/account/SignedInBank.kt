/*
 * Starts a BankServer when constructed and points the app's global ApiServiceVariables.welnemexUrl
 * at it. Builds a local blank user, a database holding just the user and account tables, and the
 * data sources and use cases that tests pass into app code. Properties initialise in the order
 * they are written, and the init block runs after them, writing alice's user row through userDao.
 * That row is what requireCurrentUser later reads. api builds Retrofit clients against the same
 * server, serverGet reads it directly, and close stops the server and closes the database.
 */
package com.welnemex.android.account

import android.content.Context
import bankserver.BankServer
import com.welnemex.android.account.network.AccountApi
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
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.network.gsonBuilder
import com.welnemex.android.network.retrofit
import com.welnemex.android.sharedpreferences.SharedPreferencesUserManager
import com.welnemex.android.user.model.UserType
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment

/**
 * The stand-in bank with alice signed in on this device: her user row and the local accounts table,
 * and the app's account API pointed at the stand-in. [close] stops both.
 */
class SignedInBank(databaseName: String) {
    val alice = "1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f"
    val checking = "a1000000-0000-4000-8000-000000000001"
    /**
     * Setting the URL is a global side effect: app code that reads ApiServiceVariables.welnemexUrl
     * uses this server until something else overwrites it.
     */
    val server = BankServer.start().also { ApiServiceVariables.welnemexUrl = it.baseUrl }
    private val context = RuntimeEnvironment.getApplication()
    private val userManager = SharedPreferencesUserManager(context.getSharedPreferences("users", Context.MODE_PRIVATE))
    /**
     * The blank entry is added to the shared-preferences user manager, and its local id keys
     * userDao.
     */
    private val localUser = userManager.createBlankUserEntry().also { userManager.addUser(it) }
    /**
     * Only io() is overridden, with trampoline, so table work runs on the calling thread. Every
     * other scheduler keeps its default.
     */
    private val schedulers = object : SchedulerProvider {
        override fun io() = Schedulers.trampoline()
    }
    private val userTable = UserTable(schedulers)
    private val accountTable = AccountTable(schedulers)
    /**
     * The database name comes from the caller, so tests that pass different names use separate
     * databases.
     */
    private val databaseManager = AndroidDatabaseManager(
        DatabaseBuilderManager(),
        AndroidDatabaseFields().apply {
            applicationContext = context
            databaseTables = listOf(userTable, accountTable)
            name = databaseName
            version = 201
        },
        TableRegistry()
    )
    private val userDao = SqliteUserDao(userManager, localUser.localId(), databaseManager, userTable)
    val accounts = SqliteAccountLocalDataSource(SqliteAccountDao(databaseManager, accountTable))
    val requireCurrentUser = RequireCurrentUserUseCase(SqliteUserLocalDataSource(userDao))
    val errorHandler = DefaultApiErrorHandler(GripBus())
    val dispatchers = object : DispatcherProvider {}
    /**
     * AccountApi's companion serves as the NetworkConversionProvider that supplies the Gson
     * serializers and deserializers.
     */
    val accountApi: AccountApi = api(AccountApi::class.java, AccountApi)

    /** A Retrofit API of the app pointed at the stand-in, with the converters its companion names. */
    fun <T> api(type: Class<T>, conversion: NetworkConversionProvider, client: OkHttpClient = OkHttpClient()): T = retrofit(
        server.baseUrl,
        gsonBuilder(conversion.serializers, conversion.deserializers).create(),
        WelnemexJsonBuilder.sharedJson,
        client,
        dispatchers,
    ).create(type)

    /**
     * This block must stay below userDao's declaration. Kotlin runs initialisers in order, so
     * placing it earlier would reach userDao before it is set.
     */
    init {
        runBlocking {
            // The row's id is the alice property, so the server's users/{alice} paths and the
            // local current user agree.
            userDao.updateUser(
                UserVo(alice, null, "Alice", null, null, null, null, null, null, "alice", null,
                    UserType.INDIVIDUAL, 0, null, true, null)
            )
        }
    }

    /** What the stand-in answers for a GET of [path] (relative to its base URL). */
    fun serverGet(path: String): String = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl + path).build()
    ).execute().use { it.body!!.string() }

    /**
     * The server is stopped before the database is closed. Neither step resets
     * ApiServiceVariables.welnemexUrl.
     */
    fun close() {
        server.stop()
        databaseManager.closeDatabase()
    }
}
