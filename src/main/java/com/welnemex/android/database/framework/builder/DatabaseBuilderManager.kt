package com.welnemex.android.database.framework.builder

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.TableRegistry
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Builds the open helper of a database: a new file gets every table of [AndroidDatabaseFields] at
 * the current schema; an older file gets each table's upgrade step for every version in between.
 */
@Singleton
class DatabaseBuilderManager @Inject constructor() {

    fun createOpenHelper(fields: AndroidDatabaseFields, tableRegistry: TableRegistry): SQLiteOpenHelper =
        object : SQLiteOpenHelper(fields.applicationContext, fields.name, null, fields.version) {

            override fun onCreate(db: SQLiteDatabase) {
                val database = AndroidDatabase(db, tableRegistry)
                fields.databaseTables.forEach { it.onCreate(database) }
                fields.databaseViews.forEach { database.execSQL(it) }
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
                val database = AndroidDatabase(db, tableRegistry)
                for (version in oldVersion + 1..newVersion) {
                    fields.databaseTables.forEach { it.upgradeDatabase(database, version) }
                }
            }
        }
}
