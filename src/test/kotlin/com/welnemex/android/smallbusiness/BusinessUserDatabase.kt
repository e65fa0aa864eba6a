/*
 * Sets up a database named business-test holding the user and ACH entitlements tables, with carol
 * stored as the current business user. Property initializers run in declaration order before init,
 * so manager and both tables exist by the time init builds the user DAO on them. Callers build
 * their own DAOs on manager and entitlementsTable, read carol back through requireCurrentUser, and
 * call close when they are done.
 */
package com.welnemex.android.smallbusiness

import android.content.Context
import com.welnemex.android.database.ach.AchEntitlementsTable
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.TableRegistry
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager
import com.welnemex.android.database.user.SqliteUserDao
import com.welnemex.android.database.user.SqliteUserLocalDataSource
import com.welnemex.android.database.user.UserTable
import com.welnemex.android.sharedpreferences.SharedPreferencesUserManager
import com.welnemex.android.user.model.Address
import com.welnemex.android.user.model.UserType
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.schedulers.Schedulers
import org.robolectric.RuntimeEnvironment

/**
 * A fresh database with the seed's business user carol as the current user.
 */
class BusinessUserDatabase {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Any work the tables schedule on io() runs on the calling thread, so writes are finished when
     * the call that started them returns.
     */
    private val schedulers = object : SchedulerProvider {
        override fun io() = Schedulers.trampoline()
    }
    private val userTable = UserTable(schedulers)
    val entitlementsTable = AchEntitlementsTable(schedulers)
    val manager = AndroidDatabaseManager(
        DatabaseBuilderManager(),
        AndroidDatabaseFields().apply {
            applicationContext = context
            databaseTables = listOf(userTable, entitlementsTable)
            name = "business-test"
            version = 201
        },
        TableRegistry()
    )
    val requireCurrentUser: RequireCurrentUserUseCase

    init {
        // The blank entry is added to the shared-preferences user list before the DAO is built,
        // because the DAO is bound to that entry's localId.
        val userManager = SharedPreferencesUserManager(context.getSharedPreferences("users", Context.MODE_PRIVATE))
        val entry = userManager.createBlankUserEntry().also { userManager.addUser(it) }
        val users = SqliteUserDao(userManager, entry.localId(), manager, userTable)
        // This stores the business user under CAROL, with organization left null.
        users.updateUser(
            UserVo(
                welnemexId = CAROL, passcode = null, firstName = "Carol",
                middleName = null, lastName = "Cole", preferredName = null, email = "carol@example.com",
                phoneNumber = "5550102", businessName = "Cole Bakery LLC", username = "carol",
                address = Address("2 Main St", null, city = "Springfield", state = "IL", zip = "62701"),
                userType = UserType.BUSINESS, userAddedDateTime = 1_600_000_000_000, lastEulaAcceptedEulaId = null,
                userVerified = true, organization = null,
            )
        )
        // The use case reads through the same DAO and entry, so it returns the user written just
        // above.
        requireCurrentUser = RequireCurrentUserUseCase(SqliteUserLocalDataSource(users))
    }

    fun close() = manager.closeDatabase()

    companion object {
        // This has the same value as the private CAROL in BusinessFromStartTest.
        const val CAROL = "3f7a9e4c-1dab-4c80-95e4-3c4d5e6f7081"
    }
}
