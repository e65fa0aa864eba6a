package com.welnemex.android.database.framework.migration

import android.content.Context
import arrow.core.Either
import com.welnemex.android.database.encryption.DatabaseEncryptionKeyGenerator
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.exception.DatabaseNotMigratedException
import com.welnemex.android.database.framework.helper.singleIntFromQuery
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteDatabaseHook

/**
 * Brings the encrypted database up to the current version.
 *
 * The versions handled here:
 *   - 161: last SQLCipher 3 version
 *   - 162: SQLCipher 4 version; required upgrading cipher format from version 3 to 4
 *   - 165: the static key is replaced by the database secret
 *
 * If no version was stored yet, it is guessed by opening the database with the database secret:
 * success means 165, failure means 161. The final version number is stored in shared preferences.
 */
internal class EncryptedDatabaseMigration(
  private val context: Context,
  private val databaseFields: AndroidDatabaseFields,
  private val migrationStorage: DatabaseMigrationStorage,
  private val keyGenerator: DatabaseEncryptionKeyGenerator
) {

  private companion object {
    @Deprecated("Manually kept for upgrades, do not change. Don't worry about reordering.", ReplaceWith("Nothing"))
    const val LAST_SQLCIPHER3_VERSION = 161

    @Deprecated("Manually kept for upgrades, do not change. Don't worry about reordering.", ReplaceWith("Nothing"))
    const val SQLCIPHER4_VERSION = 162

    @Deprecated("Manually kept for upgrades, do not change. Don't worry about reordering.", ReplaceWith("Nothing"))
    const val KEY_MIGRATION_VERSION = 165
  }

  /**
   * Runs every upgrade step after the stored (or guessed) version up to the current one.
   */
  fun migrateIfNeeded() {
    // The native libraries must be loaded before any SQLCipher call, including the version guess.
    SQLiteDatabase.loadLibs(context)

    val startingMigrationVersion = migrationStorage.currentDatabaseVersion()
      .fold({ guessVersionFromDatabase() }, { it })
    // Example: a stored 161 with databaseFields.version 170 runs steps 162 through 170. A stored
    // version already equal to the current one runs nothing.
    val startingAttemptedVersion = startingMigrationVersion + 1
    if (startingAttemptedVersion <= databaseFields.version) {
      // Each upgrade step opens its own fresh connection.
      for (attemptedVersion in startingAttemptedVersion..databaseFields.version) {
        upgradeDatabase(attemptedVersion)
      }
    }
    // Only update stored version AFTER upgrades are successful
    migrationStorage.setCurrentDatabaseVersion(databaseFields.version)
  }

  /** Forget the stored database version */
  fun reset() {
    migrationStorage.reset()
  }

  /**
   * A successful open and query with the database secret means the key was already migrated, so
   * 165. Any exception, such as a wrong key, falls back to 161, so both the 162 and 165 steps run.
   */
  private fun guessVersionFromDatabase(): Int =
    Either.catch { executeOnFreshConnection(keyGenerator.getDatabaseSecret().toCharArray()) { db ->
      db.singleIntFromQuery("select COUNT(*) from sqlite_master")
    } }
      .fold({ LAST_SQLCIPHER3_VERSION }) { KEY_MIGRATION_VERSION }

  private fun upgradeDatabase(
    newVersion: Int
  ) {
    // Versions other than 162 and 165 need no change to the file here and pass through.
    when(newVersion) {
      SQLCIPHER4_VERSION -> upgradeSqlCipherFormat()
      KEY_MIGRATION_VERSION -> migrateEncryptionKey()
    }
  }

  /**
   * Upgrades the SQLCipher 3 file format to SQLCipher 4.
   */
  private fun upgradeSqlCipherFormat() {
    val resultCode = executeOnFreshConnection(
      databaseKey = keyGenerator.getStaticSecret().toCharArray()
    ) { secondConnection: SQLiteDatabase ->
      // Returns 0 if the migration succeeded
      secondConnection.singleIntFromQuery(
        "PRAGMA cipher_migrate"
      )
    }
    if (resultCode != 0) throw DatabaseNotMigratedException()
  }

  /**
   * Re-keys the database from the static secret to the database secret.
   */
  private fun migrateEncryptionKey() {
    // Opens with the static secret, because that is the key in use before version 165.
    executeOnFreshConnection(
      databaseKey = keyGenerator.getStaticSecret().toCharArray()
    ) { secondConnection: SQLiteDatabase ->
      secondConnection.changePassword(keyGenerator.getDatabaseSecret().toCharArray())
    }
  }

  /**
   * Opens a new connection with [databaseKey], runs [whatToDo] once it is keyed and closes it again.
   *
   * The parent directory is created first if the database file doesn't exist yet.
   */
  private fun <R> executeOnFreshConnection(
    databaseKey: CharArray,
    whatToDo: (SQLiteDatabase) -> R
  ): R {
    var ret: R? = null
    // Creating the parent directory lets openOrCreateDatabase create the file when none exists
    // yet.
    val databaseName = context.getDatabasePath(databaseFields.name).also {
      if (!it.exists()) it.parentFile?.mkdirs()
    }.path

    SQLiteDatabase.openOrCreateDatabase(
      databaseName,
      databaseKey,
      null,
      object : SQLiteDatabaseHook {
        override fun preKey(database: SQLiteDatabase) {
        }

        // The work runs in postKey so it happens after the key is applied. ret carries the result
        // out because openOrCreateDatabase returns the database, not this value.
        override fun postKey(database: SQLiteDatabase) {
          ret = whatToDo(database)
        }
      }
    ).close()

    // A null result counts as a failed step, so whatToDo must return a non-null value.
    return ret ?: throw DatabaseNotMigratedException()
  }

  private fun ByteArray.toCharArray(): CharArray = SQLiteDatabase.getChars(this)
}
