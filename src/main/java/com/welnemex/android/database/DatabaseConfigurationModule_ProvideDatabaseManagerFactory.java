/*
 * Produces the AndroidDatabaseManager that the DAO factories in this package take through a
 * Provider<AndroidDatabaseManager>. It passes five resolved inputs to the module's
 * provideDatabaseManager: a builder manager, the database fields, a table registry, an
 * EncryptedDatabaseMigration and a DatabaseEncryptionKeyGenerator. The constructor and create
 * store the module and five Provider handles without resolving them. Each get asks all five
 * providers in declaration order and sends the values through the static helper, which rejects
 * null. The migration type is the one DatabaseConfigurationModule_ProvideDatabaseMigrationFactory
 * builds, and the key generator type is also an input of that factory.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.encryption.DatabaseEncryptionKeyGenerator;
import com.welnemex.android.database.framework.AndroidDatabaseFields;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.framework.TableRegistry;
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager;
import com.welnemex.android.database.framework.migration.EncryptedDatabaseMigration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Keeps no manager instance itself, so every get runs the module method again; any sharing of one
 * manager is left to the provider wiring.
 */
public final class DatabaseConfigurationModule_ProvideDatabaseManagerFactory implements Factory<AndroidDatabaseManager> {
  private final DatabaseConfigurationModule module;

  private final Provider<DatabaseBuilderManager> databaseBuilderManagerProvider;

  private final Provider<AndroidDatabaseFields> databaseFieldsProvider;

  private final Provider<TableRegistry> tableRegistryProvider;

  /**
   * Holds the migration as a Provider, so the migration is only built or fetched when get runs.
   */
  private final Provider<EncryptedDatabaseMigration> databaseMigrationProvider;

  /**
   * The same key generator type is used by the migration factory, so both may receive it from one
   * source, depending on how the providers are bound.
   */
  private final Provider<DatabaseEncryptionKeyGenerator> keyGeneratorProvider;

  public DatabaseConfigurationModule_ProvideDatabaseManagerFactory(DatabaseConfigurationModule module, Provider<DatabaseBuilderManager> databaseBuilderManagerProvider, Provider<AndroidDatabaseFields> databaseFieldsProvider, Provider<TableRegistry> tableRegistryProvider, Provider<EncryptedDatabaseMigration> databaseMigrationProvider, Provider<DatabaseEncryptionKeyGenerator> keyGeneratorProvider) {
    this.module = module;
    this.databaseBuilderManagerProvider = databaseBuilderManagerProvider;
    this.databaseFieldsProvider = databaseFieldsProvider;
    this.tableRegistryProvider = tableRegistryProvider;
    this.databaseMigrationProvider = databaseMigrationProvider;
    this.keyGeneratorProvider = keyGeneratorProvider;
  }

  /**
   * Providers are called left to right: builder manager, fields, table registry, migration, key
   * generator. If an earlier one throws, the later ones are not asked and the module method is
   * skipped.
   */
  @Override
  public AndroidDatabaseManager get() {
    return provideDatabaseManager(module, databaseBuilderManagerProvider.get(), databaseFieldsProvider.get(), tableRegistryProvider.get(), databaseMigrationProvider.get(), keyGeneratorProvider.get());
  }

  /**
   * Mirrors the constructor and resolves nothing, so creating the factory does not open or build a
   * database through these inputs.
   */
  public static DatabaseConfigurationModule_ProvideDatabaseManagerFactory create(DatabaseConfigurationModule module, Provider<DatabaseBuilderManager> databaseBuilderManagerProvider, Provider<AndroidDatabaseFields> databaseFieldsProvider, Provider<TableRegistry> tableRegistryProvider, Provider<EncryptedDatabaseMigration> databaseMigrationProvider, Provider<DatabaseEncryptionKeyGenerator> keyGeneratorProvider) {
    return new DatabaseConfigurationModule_ProvideDatabaseManagerFactory(module, databaseBuilderManagerProvider, databaseFieldsProvider, tableRegistryProvider, databaseMigrationProvider, keyGeneratorProvider);
  }

  /**
   * Accepts already resolved values when called directly. checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static AndroidDatabaseManager provideDatabaseManager(DatabaseConfigurationModule instance, DatabaseBuilderManager databaseBuilderManager, AndroidDatabaseFields databaseFields, TableRegistry tableRegistry, EncryptedDatabaseMigration databaseMigration, DatabaseEncryptionKeyGenerator keyGenerator) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseManager(databaseBuilderManager, databaseFields, tableRegistry, databaseMigration, keyGenerator));
  }
}
