/*
 * Sets up, for Robolectric tests, one device user and that user's database. A blank entry is
 * registered with the shared-preferences user manager, and its local id keys the user DAO. One
 * database manager opens the user table, the preferences table and whatever [otherTables] returns.
 * Every scheduler is a trampoline, so table work runs on the calling thread and a write is done
 * before the next read. The order of construction matters: the manager needs every table before it
 * is built, and the data sources need the manager.
 */
package com.welnemex.android.database

import android.content.Context
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.TableRegistry
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.database.user.SqliteUserDao
import com.welnemex.android.database.user.SqliteUserLocalDataSource
import com.welnemex.android.database.user.SqliteUserPreferencesDao
import com.welnemex.android.database.user.SqliteUserPreferencesLocalDataSource
import com.welnemex.android.database.user.UserPreferencesTable
import com.welnemex.android.database.user.UserTable
import com.welnemex.android.sharedpreferences.SharedPreferencesUserManager
import com.welnemex.android.user.model.UserType
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** A local user of the device with its database: the user and preferences tables, and [otherTables]. */
class LocalUserDatabase(name: String, otherTables: (SchedulerProvider) -> List<DatabaseTable> = { emptyList() }) {
    val context = RuntimeEnvironment.getApplication()
    val userManager = SharedPreferencesUserManager(context.getSharedPreferences("users", Context.MODE_PRIVATE))
    // createBlankUserEntry only makes the entry and addUser registers it. localId then names that
    // entry for SqliteUserDao, which writes the user's id and username back into it.
    val localUserId = userManager.createBlankUserEntry().also { userManager.addUser(it) }.localId()
    // A trampoline runs each task on the thread that schedules it, so any io or single work is
    // finished before the calling DAO method returns.
    val schedulers = object : SchedulerProvider {
        override fun io() = Schedulers.trampoline()
        override fun single() = Schedulers.trampoline()
    }
    private val userTable = UserTable(schedulers)
    private val preferencesTable = UserPreferencesTable(schedulers)
    // This runs after the schedulers exist, so the extra tables get the same trampolines as the
    // user tables.
    val tables = otherTables(schedulers)
    val manager = AndroidDatabaseManager(
        DatabaseBuilderManager(),
        AndroidDatabaseFields().apply {
            applicationContext = context
            // The user and preferences tables always come first, and the extra tables follow in
            // the order otherTables returned them.
            databaseTables = listOf(userTable, preferencesTable) + tables
            this.name = name
            version = 201
        },
        TableRegistry()
    )
    val users = SqliteUserLocalDataSource(SqliteUserDao(userManager, localUserId, manager, userTable))
    // The anonymous object overrides nothing, so every CurrentTimeProvider member keeps its
    // default.
    val preferences = SqliteUserPreferencesLocalDataSource(
        SqliteUserPreferencesDao(manager, preferencesTable, object : DateUtil.CurrentTimeProvider {})
    )

    /** Stores the user as sign-in leaves it: the id and username, before any sync. */
    fun signIn(welnemexId: String, username: String) = runBlocking {
        // Only the first argument (the id) and the tenth (the username) are set. The rest are
        // nulls, UserType.INDIVIDUAL, 0L and false in constructor order, so reordering UserVo's
        // parameters would silently shift them.
        users.updateUser(
            UserVo(welnemexId, null, null, null, null, null, null, null, null, username, null, UserType.INDIVIDUAL, 0L, null, false, null)
        )
    }
}
