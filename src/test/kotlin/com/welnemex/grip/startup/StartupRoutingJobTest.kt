/*
 * Checks the Result that StartupRoutingUseCase picks for a launch, built over a SharedPreferences
 * user list and an Android SQLite user table. The fields create a blank active entry before the
 * database and DAO, because the DAO is tied to that entry's local id. signInActiveUser writes
 * alice's record and an optional passcode to the table and copies her details into the list. route
 * parses an optional link against the environment's domain and runs the use case. Tests call route
 * with no link, or with support, messages and recovery links, and compare the Result.
 */
package com.welnemex.grip.startup

import android.content.Context
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.TableRegistry
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager
import com.welnemex.android.database.user.SqliteUserDao
import com.welnemex.android.database.user.SqliteUserLocalDataSource
import com.welnemex.android.database.user.UserTable
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.deeplink.MagicLinkId
import com.welnemex.android.deeplink.SignInDeepLink
import com.welnemex.android.deeplink.parseDeepLink
import com.welnemex.android.sharedpreferences.SharedPreferencesUserManager
import com.welnemex.android.user.model.UserType
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.environment.CurrentEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Where the launcher sends the user, decided from the active user in the local database,
 * the signed-in users and the link the app was opened with.
 */
@RunWith(RobolectricTestRunner::class)
class StartupRoutingJobTest {

    /**
     * Fixed user ids; the links below embed them in their paths.
     */
    private val alice = "1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f"
    private val bob = "2e6f8d3b-0c9a-4b7f-84d3-2b3c4d5e6f70"
    private val context = RuntimeEnvironment.getApplication()
    private val userManager = SharedPreferencesUserManager(context.getSharedPreferences("users", Context.MODE_PRIVATE))
    /**
     * The entry is added and made active here, before userDao is built from its local id, so the
     * field order matters.
     */
    private val activeUser = userManager.createBlankUserEntry().also {
        userManager.addUser(it)
        userManager.setActiveUser(it.localId)
    }
    /**
     * An object with no overrides, so it uses SchedulerProvider's defaults.
     */
    private val userTable = UserTable(object : SchedulerProvider {})
    private val databaseManager = AndroidDatabaseManager(
        DatabaseBuilderManager(),
        AndroidDatabaseFields().apply {
            applicationContext = context
            databaseTables = listOf(userTable)
            name = "startup-test"
            version = 201
        },
        TableRegistry()
    )
    private val userDao = SqliteUserDao(userManager, activeUser.localId(), databaseManager, userTable)
    private val routing = StartupRoutingUseCase(GetCurrentUserUseCase(SqliteUserLocalDataSource(userDao)), userManager)

    @After
    fun close() {
        databaseManager.closeDatabase()
    }

    /**
     * Only the id and the passcode vary between calls; every other argument is fixed, most of them
     * null.
     */
    private fun user(welnemexId: String, passcode: String?) = UserVo(
        welnemexId, passcode, null, null, null, null, null, null, null, "user", null,
        UserType.INDIVIDUAL, 0, null, true, null
    )

    private fun signInActiveUser(passcode: String?) {
        val vo = user(alice, passcode)
        userDao.updateUser(vo)
        // The passcode is written on its own, as sign-in does once the user has chosen it.
        passcode?.let { userDao.updateUserPasscode(it) }
        // Copies the record into the preferences entry, which the routing also receives.
        userManager.populateUserDetails(activeUser.localId, vo)
    }

    private fun route(url: String?) = runBlocking {
        // A null url routes with no link; otherwise the url is parsed first.
        routing.run(url?.let { parseDeepLink(it, CurrentEnvironment.welnemexOnlineDomain) })
    }

    @Test
    fun `a plain launch signs in, drops a user who never set a passcode, or opens the main screen`() {
        // With only a blank entry and no user record, routing goes to sign-in for the active user.
        assertEquals(StartupRoutingUseCase.Result.LaunchSignInActivityForActiveUser, route(null))

        signInActiveUser(passcode = null)
        // A user with a record but no passcode is to be deleted; the null means there is no link
        // to keep.
        assertEquals(StartupRoutingUseCase.Result.DeleteActiveUser(null), route(null))

        signInActiveUser(passcode = "1234")
        assertEquals(StartupRoutingUseCase.Result.LaunchMainActivity(null), route(null))
    }

    @Test
    fun `a link opens for the active user, switches to the signed-in user it names, and is dropped for an unknown one`() {
        signInActiveUser(passcode = "1234")
        // bob gets a second entry, which is not made active.
        val other = userManager.createBlankUserEntry().also { userManager.addUser(it) }
        userManager.populateUserDetails(other.localId, user(bob, "4321"))

        // A link naming the active user opens the main screen with that link.
        assertEquals(
            StartupRoutingUseCase.Result.LaunchMainActivity(DeepLink.Support(alice)),
            route("https://online.bank.example/users/$alice/support"),
        )
        // A link naming bob switches to bob's local entry and keeps the link.
        assertEquals(
            StartupRoutingUseCase.Result.SwitchToUserForDeepLink(other.localId, DeepLink.Messages(bob)),
            route("https://online.bank.example/users/$bob/messages"),
        )
        // An id that matches no entry drops the link, and the main screen opens without it.
        assertEquals(
            StartupRoutingUseCase.Result.LaunchMainActivity(null),
            route("https://online.bank.example/users/3f708e4c-1dab-4c80-95e4-3c4d5e6f7081/messages"),
        )
    }

    @Test
    fun `a recovery magic link goes to sign-in, and a link without a usable user keeps the link`() {
        // A recovery link goes to sign-in carrying its magic link id, with no user involved.
        assertEquals(
            StartupRoutingUseCase.Result.LaunchSignInForSignInDeepLink(
                SignInDeepLink.AccountRecoveryMagicLink(MagicLinkId("abcdefgh12345678"))
            ),
            route("https://online.bank.example/forgot/abcdefgh12345678"),
        )
        // An empty passcode leads to deleting the active user, as none did, but this time the
        // support link is kept, wrapped in Right.
        signInActiveUser(passcode = "")
        assertEquals(
            StartupRoutingUseCase.Result.DeleteActiveUser(arrow.core.Either.Right(DeepLink.Support(alice))),
            route("https://online.bank.example/users/$alice/support"),
        )
    }
}
