package com.welnemex.android.database.framework

import android.content.Context
import com.welnemex.android.database.framework.listener.OnDatabaseNotCreatedListener
import com.welnemex.android.database.framework.table.DatabaseTable
import java.util.UUID

/** Configuration of one user's database: its file name, schema version and tables. */
class AndroidDatabaseFields {
    lateinit var applicationContext: Context
    var onDatabaseNotCreatedListener: OnDatabaseNotCreatedListener? = null
    var databaseTables: List<DatabaseTable> = listOf()

    /** CREATE VIEW statements run after the tables are created. */
    var databaseViews: List<String> = listOf()
    var encrypted: Boolean = false
    var objectGraphId: UUID? = null
    lateinit var name: String
    var version: Int = 1
}
