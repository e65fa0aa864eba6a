/*
 * Builds an EncryptedDatabaseMigration from the database fields, a DatabaseMigrationStorage and a
 * DatabaseEncryptionKeyGenerator by passing them to the module's provideDatabaseMigration. The
 * factory only stores the module and three Provider handles until get is called. Its output type
 * is an input of the database manager factory, and its storage input is the type produced by
 * DatabaseConfigurationModule_ProvideDatabaseMigrationStorageFactory.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.encryption.DatabaseEncryptionKeyGenerator;
import com.welnemex.android.database.framework.AndroidDatabaseFields;
import com.welnemex.android.database.framework.migration.DatabaseMigrationStorage;
import com.welnemex.android.database.framework.migration.EncryptedDatabaseMigration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Keeps no migration object, so each get repeats the lookups and the module call.
 */
public final class DatabaseConfigurationModule_ProvideDatabaseMigrationFactory implements Factory<EncryptedDatabaseMigration> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseFields> databaseFieldsProvider;

  /**
   * The storage is resolved on every get. Its own factory derives it from a UUID.
   */
  private final Provider<DatabaseMigrationStorage> migrationStorageProvider;

  private final Provider<DatabaseEncryptionKeyGenerator> keyGeneratorProvider;

  public DatabaseConfigurationModule_ProvideDatabaseMigrationFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseFields> databaseFieldsProvider, Provider<DatabaseMigrationStorage> migrationStorageProvider, Provider<DatabaseEncryptionKeyGenerator> keyGeneratorProvider) {
    this.module = module;
    this.databaseFieldsProvider = databaseFieldsProvider;
    this.migrationStorageProvider = migrationStorageProvider;
    this.keyGeneratorProvider = keyGeneratorProvider;
  }

  /**
   * Argument order fixes lookup order: fields, storage, then key generator. An exception from any
   * provider ends the call before the module is invoked.
   */
  @Override
  public EncryptedDatabaseMigration get() {
    return provideDatabaseMigration(module, databaseFieldsProvider.get(), migrationStorageProvider.get(), keyGeneratorProvider.get());
  }

  /**
   * Does the same as the constructor and touches no provider.
   */
  public static DatabaseConfigurationModule_ProvideDatabaseMigrationFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseFields> databaseFieldsProvider, Provider<DatabaseMigrationStorage> migrationStorageProvider, Provider<DatabaseEncryptionKeyGenerator> keyGeneratorProvider) {
    return new DatabaseConfigurationModule_ProvideDatabaseMigrationFactory(module, databaseFieldsProvider, migrationStorageProvider, keyGeneratorProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null.
   */
  public static EncryptedDatabaseMigration provideDatabaseMigration(DatabaseConfigurationModule instance, AndroidDatabaseFields databaseFields, DatabaseMigrationStorage migrationStorage, DatabaseEncryptionKeyGenerator keyGenerator) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseMigration(databaseFields, migrationStorage, keyGenerator));
  }
}
