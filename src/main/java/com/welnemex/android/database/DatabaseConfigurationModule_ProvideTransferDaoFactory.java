/*
 * Supplies the TransferDao for injection: get pulls an AndroidDatabaseManager and a TransferTable
 * from their providers and passes both to DatabaseConfigurationModule.provideTransferDao. create
 * only stores the providers. The static provideTransferDao makes the module call and the null
 * check, so get and direct callers share one path.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.transfer.TransferTable;
import com.welnemex.android.transfer.legacy.persistence.TransferDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideTransferDaoFactory implements Factory<TransferDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<TransferTable> transferTableProvider;

  public DatabaseConfigurationModule_ProvideTransferDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<TransferTable> transferTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.transferTableProvider = transferTableProvider;
  }

  @Override
  public TransferDao get() {
    // The database manager is fetched before the table, matching argument order, and both are
    // fetched anew on each call; nothing is cached here.
    return provideTransferDao(module, databaseManagerProvider.get(), transferTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideTransferDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<TransferTable> transferTableProvider) {
    return new DatabaseConfigurationModule_ProvideTransferDaoFactory(module, databaseManagerProvider, transferTableProvider);
  }

  public static TransferDao provideTransferDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, TransferTable transferTable) {
    // Throws a NullPointerException when the module yields null, so TransferDao consumers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferDao(databaseManager, transferTable));
  }
}
