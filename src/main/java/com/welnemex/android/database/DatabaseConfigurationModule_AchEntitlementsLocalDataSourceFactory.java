/*
 * Builds an AchEntitlementsLocalDataSource for Dagger by delegating to
 * DatabaseConfigurationModule.achEntitlementsLocalDataSource. The factory holds the module and two
 * providers. Each get() resolves both providers in argument order and hands the results to the
 * static helper, which rejects a null return from the module.
 */
package com.welnemex.android.database;

import com.welnemex.android.ach.persistence.AchEntitlementsLocalDataSource;
import com.welnemex.android.database.ach.AchEntitlementsTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseConfigurationModule_AchEntitlementsLocalDataSourceFactory implements Factory<AchEntitlementsLocalDataSource> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<AchEntitlementsTable> achEntitlementsTableProvider;

  /**
   * Stores the arguments as given, without null checks, so a null provider fails only when get()
   * dereferences it.
   */
  public DatabaseConfigurationModule_AchEntitlementsLocalDataSourceFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<AchEntitlementsTable> achEntitlementsTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.achEntitlementsTableProvider = achEntitlementsTableProvider;
  }

  @Override
  public AchEntitlementsLocalDataSource get() {
    // Nothing is cached: every call asks both providers again and runs the module method again.
    // Java's left-to-right argument evaluation resolves databaseManagerProvider before the table
    // provider.
    return achEntitlementsLocalDataSource(module, databaseManagerProvider.get(), achEntitlementsTableProvider.get());
  }

  public static DatabaseConfigurationModule_AchEntitlementsLocalDataSourceFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<AchEntitlementsTable> achEntitlementsTableProvider) {
    return new DatabaseConfigurationModule_AchEntitlementsLocalDataSourceFactory(module, databaseManagerProvider, achEntitlementsTableProvider);
  }

  public static AchEntitlementsLocalDataSource achEntitlementsLocalDataSource(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, AchEntitlementsTable achEntitlementsTable) {
    return Preconditions.checkNotNullFromProvides(instance.achEntitlementsLocalDataSource(databaseManager, achEntitlementsTable));
  }
}
