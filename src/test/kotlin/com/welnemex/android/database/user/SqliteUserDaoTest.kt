/*
 * Tests the user dao and the user preferences dao over one hand-built database. The user dao is
 * also tied to a blank entry registered in the shared-preferences user manager. The first test
 * checks a stored user, plus later edits, against both the table and the manager's entry. The
 * second checks that a different id is refused and that the updated-since values never go back.
 * The third walks the preferences sync status through a clock the test moves by assigning [now]
 * before each call.
 */
package com.welnemex.android.database.user

import android.content.Context
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.TableRegistry
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager
import com.welnemex.android.sharedpreferences.SharedPreferencesUserManager
import com.welnemex.android.user.model.Address
import com.welnemex.android.user.model.AdminLevel
import com.welnemex.android.user.model.Organization
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.OrganizationUserStatus
import com.welnemex.android.user.model.UserPreferences
import com.welnemex.android.user.model.UserPreferencesSyncStatus
import com.welnemex.android.user.model.UserType
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SqliteUserDaoTest {

    private val context = RuntimeEnvironment.getApplication()
    private val userManager = SharedPreferencesUserManager(context.getSharedPreferences("users", Context.MODE_PRIVATE))
    /**
     * The entry is added before the dao is built, so the entry the dao later fills in already
     * exists under its localId.
     */
    private val entry = userManager.createBlankUserEntry().also { userManager.addUser(it) }
    private val schedulers = object : SchedulerProvider {
        override fun io() = Schedulers.trampoline()
    }
    private val table = UserTable(schedulers)
    private val preferencesTable = UserPreferencesTable(schedulers)
    private val manager = AndroidDatabaseManager(
        DatabaseBuilderManager(),
        AndroidDatabaseFields().apply {
            applicationContext = context
            databaseTables = listOf(table, preferencesTable)
            name = "user-test"
            version = 201
        },
        TableRegistry()
    )
    private val dao = SqliteUserDao(userManager, entry.localId(), manager, table)
    /**
     * now is a var so a test can move the clock. It starts at 10, which is why the first local
     * change below is stamped 10.
     */
    private var now = 10L
    private val preferencesDao = SqliteUserPreferencesDao(manager, preferencesTable, object : DateUtil.CurrentTimeProvider {
        override fun currentTime() = now
    })

    /**
     * Most fields are filled, nested address and organization included, while passcode and
     * preferredName start null so the later edits show.
     */
    private val user = UserVo(
        welnemexId = "u-1", passcode = null, firstName = "Ada", middleName = null, lastName = "Lovelace",
        preferredName = null, email = "ada@example.com", phoneNumber = "5550100", businessName = "Engines",
        username = "ada", address = Address("1 Main St", null, city = "Springfield", state = "IL", zip = "62701"),
        userType = UserType.BUSINESS, userAddedDateTime = 1_600_000_000_000, lastEulaAcceptedEulaId = null,
        userVerified = true,
        organization = Organization(OrganizationId("org"), AdminLevel.VIEWER, OrganizationUserStatus.LOCKED)
    )

    @After
    fun close() = manager.closeDatabase()

    @Test
    fun userRoundTripsThroughTheTableAndTheUserManager() {
        dao.updateUser(user)
        dao.updateUserPreferredName("Countess")
        dao.updateUserPasscode("1234")

        // The expected value is the original with only the two edited fields changed, so neither
        // edit touched any other column.
        assertEquals(user.copy(preferredName = "Countess", passcode = "1234"), dao.readCurrentUser().orNull())
        val stored = userManager.getUser(entry.localId()).orNull()!!
        // The manager's entry receives the id and username too, and they are read back as options
        // here.
        assertEquals("u-1", stored.userId().orNull())
        assertEquals("ada", stored.username().orNull())
    }

    @Test
    fun anotherUserIsRefusedAndUpdatedSinceOnlyMovesForward() {
        dao.updateUser(user)
        // Once u-1 is stored, an update carrying a different welnemexId throws
        // IllegalStateException instead of overwriting the user.
        assertThrows(IllegalStateException::class.java) { dao.updateUser(user.copy(welnemexId = "u-2")) }

        dao.updateTransactionsUpdatedSince(100)
        // 50 is older than the stored 100, so it is ignored; the later 150 is accepted.
        dao.updateTransactionsUpdatedSince(50)
        assertEquals(100L, dao.readTransactionsUpdatedSince())
        dao.updateTransactionsUpdatedSince(150)
        assertEquals(150L, dao.readTransactionsUpdatedSince())
        // Payments keep their own updated-since value, which the transaction updates don't touch,
        // and it reads null when it was never set.
        assertEquals(null, dao.readPaymentsUpdatedSince())
    }

    @Test
    fun aLocalPreferenceChangeStaysPendingUntilItsOwnSyncIsMarked() {
        // With nothing stored, the preferences read as disabled, with status NONE and timestamp 0.
        assertEquals(UserPreferences(false, UserPreferencesSyncStatus.NONE, 0), preferencesDao.readUserPreferences())

        preferencesDao.updateRunningBalanceEnabled(true)
        // the server's older value does not overwrite the change waiting to be sent
        preferencesDao.updateNonPendingUserPreferences(UserPreferences(false, UserPreferencesSyncStatus.NONE, 5))
        val pending = UserPreferences(true, UserPreferencesSyncStatus.UPDATED, 10)
        // The local change made at now = 10 is marked UPDATED and stamped 10.
        assertEquals(pending, preferencesDao.readUserPreferences())

        now = 20L
        preferencesDao.updateRunningBalanceEnabled(false)
        // The change at 20 replaced the one stamped 10, so marking 10 as synced leaves the status
        // UPDATED. Only the stamp of the latest change clears it.
        preferencesDao.markUserPreferencesAsNotPending(pending.syncTimestamp)
        assertEquals(UserPreferencesSyncStatus.UPDATED, preferencesDao.readUserPreferences().syncStatus)

        now = 30L
        // 20 matches the stamp of the latest change, so this mark clears it.
        preferencesDao.markUserPreferencesAsNotPending(20L)
        // The status drops to NONE, and the timestamp becomes the current time, 30, not the marked
        // 20.
        assertEquals(UserPreferences(false, UserPreferencesSyncStatus.NONE, 30), preferencesDao.readUserPreferences())
        // With nothing pending, a non-pending value from the server does replace the stored one.
        preferencesDao.updateNonPendingUserPreferences(UserPreferences(true, UserPreferencesSyncStatus.NONE, 31))
        assertEquals(true, preferencesDao.readUserPreferences().runningBalanceEnabled)
    }
}
