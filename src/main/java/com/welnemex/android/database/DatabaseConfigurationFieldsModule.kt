package com.welnemex.android.database

import android.content.Context
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.listener.OnDatabaseNotCreatedListener
import com.welnemex.android.database.framework.table.DatabaseTable
import dagger.Module
import dagger.Provides
import java.util.UUID
import javax.inject.Singleton

/**
 * Dagger module that provides the [AndroidDatabaseFields] object which contains the configuration
 * for the [AndroidDatabase] implementation.
 *
 * `localUserId` is the welnemexId of the user for whom we are storing the database. It is used as the
 * object graph id of the database configuration.
 *
 * @param context The context to use in the [AndroidDatabase] implementation.
 * @param localUserId welnemexId of the user for whom we are storing the database.
 * @param databaseName Name to use for the [AndroidDatabase] implementation.
 */
@Module
class DatabaseConfigurationFieldsModule(
  private val context: Context,
  private val localUserId: UUID,
  private val databaseName: String,
  private val onDatabaseNotCreatedListener: OnDatabaseNotCreatedListener
) {

  @Singleton
  @Provides
  fun provideDatabaseFields(tableList: List<DatabaseTable>): AndroidDatabaseFields {
    // Built once per graph as a singleton, so every table shares this one configuration. tableList
    // comes from the graph and makes up the whole schema.
    return AndroidDatabaseFields().apply {
      applicationContext = this@DatabaseConfigurationFieldsModule.context
      onDatabaseNotCreatedListener = this@DatabaseConfigurationFieldsModule.onDatabaseNotCreatedListener
      databaseTables = tableList
      // No views are defined, so the schema is only the tables in tableList.
      databaseViews = listOf()
      encrypted = true
      objectGraphId = this@DatabaseConfigurationFieldsModule.localUserId
      this.name = this@DatabaseConfigurationFieldsModule.databaseName
      // Schema version. Tables' upgradeDatabase steps branch on version numbers (the highest in
      // AccountTable is 186), so a new step needs a number this value reaches.
      version = 201
    }
  }
}
