/*
 * Defines the "token" table for the framework's DatabaseTable: its name, its four columns, and a
 * migration step. One injected singleton instance serves the app. On upgrade to version 58 the
 * table is dropped and rebuilt, and an OAuth access token is copied from the user table into the
 * row with id "tokenId", which SqliteTokenDao reads and writes.
 */
package com.welnemex.android.database.network

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TokenTable @Inject constructor(schedulerProvider: SchedulerProvider) :
    DatabaseTable(schedulerProvider) {

    override val name: String
        get() = "token"

    /**
     * The getter builds a new array on each access.
     */
    override val columns: Array<DatabaseColumn>
        get() = arrayOf(
            ID,
            JWT,
            TIME_BASED_PASSCODE_SECRET,
            TIME_BASED_PASSCODE_INTERVAL
        )

    companion object {
        val ID = DatabaseColumn("id", DatabaseColumnType.STRING)
        val JWT = DatabaseColumn("jwt", DatabaseColumnType.STRING)
        val TIME_BASED_PASSCODE_SECRET = DatabaseColumn("timeBasedPasscodeSecret", DatabaseColumnType.STRING)
        val TIME_BASED_PASSCODE_INTERVAL = DatabaseColumn("timeBasedPasscodeInterval", DatabaseColumnType.INTEGER)
    }

    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            // Only version 58 is handled; every other version leaves the table unchanged.
            58 -> {
                // Drop and recreate the token table with the new schema, and migrate over the oauth access token from the user table
                database.execSQL("DROP TABLE IF EXISTS token")
                // The schema adds an oauthAccessToken column that is not in columns, so queries
                // that project columns leave it out.
                database.execSQL("CREATE TABLE token (id text, jwt text, timeBasedPasscodeSecret text, timeBasedPasscodeInterval integer, oauthAccessToken text)")
                val cursor = database.query(
                    "user",
                    arrayOf("oauthAccessToken"),
                    null,
                    null,
                    null,
                    null,
                    null
                )
                var oauthAccessToken: String? = null
                cursor.use {
                    if (it.moveToFirst()) {
                        do {
                            // Each row overwrites the value, so the last user row wins: rows with
                            // tokens "a" then "b" leave "b", and a null in the last row leaves
                            // null.
                            oauthAccessToken =
                                it.getString(it.getColumnIndexOrThrow("oauthAccessToken"))
                        } while (it.moveToNext())
                    }
                }
                // Nothing is inserted when the user table is empty or its last token is null.
                oauthAccessToken?.let { token ->
                    val contentValues = DatabaseColumnContentValues()
                    contentValues.put("oauthAccessToken", token)
                    // This id equals SqliteTokenDao's TOKEN_ID, so the DAO later reads and updates
                    // this same row.
                    contentValues.put("id", "tokenId")
                    database.updateOrInsert("token", contentValues, "id = ?", arrayOf("tokenId"))
                }
            }
        }
    }
}
