/*
 * Produces a DatabaseMigrationStorage from a single UUID, the local user id, by passing it to the
 * module's provideDatabaseMigrationStorage and rejecting a null result. The id is requested from
 * its provider on each get.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.migration.DatabaseMigrationStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.UUID;
import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideDatabaseMigrationStorageFactory implements Factory<DatabaseMigrationStorage> {
  private final DatabaseConfigurationModule module;

  /**
   * Supplies the user id on each get. A different id from the provider means the module is called
   * with that new id.
   */
  private final Provider<UUID> localUserIdProvider;

  public DatabaseConfigurationModule_ProvideDatabaseMigrationStorageFactory(DatabaseConfigurationModule module, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.localUserIdProvider = localUserIdProvider;
  }

  /**
   * If the id provider throws, no storage is created.
   */
  @Override
  public DatabaseMigrationStorage get() {
    return provideDatabaseMigrationStorage(module, localUserIdProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideDatabaseMigrationStorageFactory create(DatabaseConfigurationModule module, Provider<UUID> localUserIdProvider) {
    return new DatabaseConfigurationModule_ProvideDatabaseMigrationStorageFactory(module, localUserIdProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static DatabaseMigrationStorage provideDatabaseMigrationStorage(DatabaseConfigurationModule instance, UUID localUserId) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseMigrationStorage(localUserId));
  }
}
