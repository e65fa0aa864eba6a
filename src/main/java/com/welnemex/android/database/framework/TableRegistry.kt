package com.welnemex.android.database.framework

import com.welnemex.android.database.framework.table.DatabaseTable
import java.util.concurrent.ConcurrentHashMap

/**
 * Knows the tables of one database by name and tells a table when its rows changed. While
 * disabled (a user session being removed or shut down), changes are not passed on.
 */
class TableRegistry {

    private val tables = ConcurrentHashMap<String, DatabaseTable>()

    @Volatile
    private var enabled = true

    fun register(tables: List<DatabaseTable>) {
        tables.forEach { this.tables[it.name] = it }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun onTableChanged(tableName: String) {
        if (enabled) tables[tableName]?.notifyContentsChanged()
    }
}
