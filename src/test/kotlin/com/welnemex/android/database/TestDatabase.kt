/*
 * Gives tests a scheduler provider that runs work inline, and a factory for a new database manager
 * over the given tables, with the name and version taken from GripLibDatabaseConfiguration.
 */
package com.welnemex.android.database

import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.TableRegistry
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import org.robolectric.RuntimeEnvironment

/** Table work runs on the calling thread. */
object TrampolineSchedulers : SchedulerProvider {
    override fun io() = Schedulers.trampoline()
    override fun ui() = Schedulers.trampoline()
}

/** A fresh app database over [tables], as the app's database module opens it. */
fun testDatabase(vararg tables: DatabaseTable) = AndroidDatabaseManager(
    DatabaseBuilderManager(),
    AndroidDatabaseFields().apply {
        applicationContext = RuntimeEnvironment.getApplication()
        databaseTables = tables.toList()
        // Each call draws a random UUID for the name, so two databases made in one process never
        // share a file.
        name = GripLibDatabaseConfiguration.getDatabaseName(UUID.randomUUID())
        version = GripLibDatabaseConfiguration.VERSION
    },
    TableRegistry(),
)
