package com.welnemex.android.database.framework

import android.database.sqlite.SQLiteOpenHelper
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager

/**
 * Opens the database of one user on first use and keeps it open until [closeDatabase]. When the
 * database can't be created or upgraded, the fields' listener is told before the error is thrown.
 */
class AndroidDatabaseManager(
    private val builderManager: DatabaseBuilderManager,
    private val fields: AndroidDatabaseFields,
    private val tableRegistry: TableRegistry
) {

    private var openHelper: SQLiteOpenHelper? = null

    private var openDatabase: AndroidDatabase? = null

    @get:Synchronized
    val database: AndroidDatabase
        get() = openDatabase ?: open().also { openDatabase = it }

    private fun open(): AndroidDatabase {
        tableRegistry.register(fields.databaseTables)
        val helper = openHelper ?: builderManager.createOpenHelper(fields, tableRegistry)
            .also { openHelper = it }
        val sqLiteDatabase = try {
            helper.writableDatabase
        } catch (e: RuntimeException) {
            fields.onDatabaseNotCreatedListener?.onDatabaseNotCreated()
            throw e
        }
        return AndroidDatabase(sqLiteDatabase, tableRegistry)
    }

    @Synchronized
    fun closeDatabase() {
        openHelper?.close()
        openHelper = null
        openDatabase = null
    }
}
