/*
 * Turns a TransferAccountDao into a TransferAccountLocalDataSource by passing the DAO from its
 * provider to DatabaseConfigurationModule.provideTransferAccountLocalDataSource. create wires the
 * provider once, and get builds a data source on demand. The static helper serves callers that
 * already hold a DAO.
 */
package com.welnemex.android.database;

import com.welnemex.android.transferaccount.persistence.TransferAccountDao;
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideTransferAccountLocalDataSourceFactory implements Factory<TransferAccountLocalDataSource> {
  private final DatabaseConfigurationModule module;

  private final Provider<TransferAccountDao> transferAccountDaoProvider;

  public DatabaseConfigurationModule_ProvideTransferAccountLocalDataSourceFactory(DatabaseConfigurationModule module, Provider<TransferAccountDao> transferAccountDaoProvider) {
    this.module = module;
    this.transferAccountDaoProvider = transferAccountDaoProvider;
  }

  @Override
  public TransferAccountLocalDataSource get() {
    // The DAO is fetched on every call, so each result wraps whatever that provider returns at
    // that moment.
    return provideTransferAccountLocalDataSource(module, transferAccountDaoProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideTransferAccountLocalDataSourceFactory create(DatabaseConfigurationModule module, Provider<TransferAccountDao> transferAccountDaoProvider) {
    return new DatabaseConfigurationModule_ProvideTransferAccountLocalDataSourceFactory(module, transferAccountDaoProvider);
  }

  public static TransferAccountLocalDataSource provideTransferAccountLocalDataSource(DatabaseConfigurationModule instance, TransferAccountDao transferAccountDao) {
    // A null from the module method stops here with a NullPointerException instead of reaching the
    // code that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferAccountLocalDataSource(transferAccountDao));
  }
}
