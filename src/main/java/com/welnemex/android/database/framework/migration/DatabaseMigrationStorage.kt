/*
 * Keeps the database's last migrated version in per-user shared preferences under a single key.
 * The version can be read, written and cleared.
 */
package com.welnemex.android.database.framework.migration

import android.content.Context
import androidx.core.content.edit
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager
import java.util.UUID

/**
 * Wrapper for the SharedPreferences key/value database that stores the current state of the
 * database (last version it was migrated to)
 */
class DatabaseMigrationStorage(context: Context, localUserId: UUID) : UserScopedSharedPreferencesManager(
  context,
  localUserId
) {

  private companion object {
    @Deprecated("Here to help with migrations, do not use", ReplaceWith("Nothing"))
    const val CURRENT_VERSION_KEY = "database_current_version_key"
  }

  fun currentDatabaseVersion(): Option<Int> {
    val currentVersion = preferences.getInt(CURRENT_VERSION_KEY, 0)
    // A missing entry reads as the default 0, so 0, negative values and absence all give None. For
    // example, a stored 165 gives Some(165).
    return if (currentVersion > 0) Some(currentVersion) else None
  }

  /**
   * The core-ktx edit block applies the change without commit, so the write finishes in the
   * background.
   */
  fun setCurrentDatabaseVersion(newVersion: Int) {
    preferences.edit {
      putInt(CURRENT_VERSION_KEY, newVersion)
    }
  }

  /**
   * After removal, currentDatabaseVersion returns None again.
   */
  fun reset() {
    preferences.edit {
      remove(CURRENT_VERSION_KEY)
    }
  }
}
