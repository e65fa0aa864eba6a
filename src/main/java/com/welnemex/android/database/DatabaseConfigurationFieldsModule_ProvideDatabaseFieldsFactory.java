/*
 * Supplies an AndroidDatabaseFields object: get() takes the current table list from its provider
 * and passes it, with the stored module, to the static provideDatabaseFields, which calls the
 * module's method and throws if it returns null. The constructor and create only store their
 * arguments, so nothing is resolved until get() runs.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseFields;
import com.welnemex.android.database.framework.table.DatabaseTable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DatabaseConfigurationFieldsModule_ProvideDatabaseFieldsFactory implements Factory<AndroidDatabaseFields> {
  private final DatabaseConfigurationFieldsModule module;

  private final Provider<List<DatabaseTable>> tableListProvider;

  public DatabaseConfigurationFieldsModule_ProvideDatabaseFieldsFactory(
      DatabaseConfigurationFieldsModule module,
      Provider<List<DatabaseTable>> tableListProvider) {
    this.module = module;
    this.tableListProvider = tableListProvider;
  }

  @Override
  public AndroidDatabaseFields get() {
    // The table list is requested again on every call, so whether the same list comes back depends
    // on the provider passed in.
    return provideDatabaseFields(module, tableListProvider.get());
  }

  public static DatabaseConfigurationFieldsModule_ProvideDatabaseFieldsFactory create(
      DatabaseConfigurationFieldsModule module,
      Provider<List<DatabaseTable>> tableListProvider) {
    return new DatabaseConfigurationFieldsModule_ProvideDatabaseFieldsFactory(module, tableListProvider);
  }

  public static AndroidDatabaseFields provideDatabaseFields(
      DatabaseConfigurationFieldsModule instance, List<DatabaseTable> tableList) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseFields(tableList));
  }
}
