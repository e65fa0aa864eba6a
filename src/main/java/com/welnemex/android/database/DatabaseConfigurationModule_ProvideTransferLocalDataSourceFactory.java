/*
 * Wraps a TransferDao into a TransferLocalDataSource: get takes the DAO from its provider and
 * hands it to DatabaseConfigurationModule.provideTransferLocalDataSource. create only stores the
 * provider, and the static helper performs the module call and the null check.
 */
package com.welnemex.android.database;

import com.welnemex.android.transfer.legacy.persistence.TransferDao;
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideTransferLocalDataSourceFactory implements Factory<TransferLocalDataSource> {
  private final DatabaseConfigurationModule module;

  private final Provider<TransferDao> transferDaoProvider;

  public DatabaseConfigurationModule_ProvideTransferLocalDataSourceFactory(DatabaseConfigurationModule module, Provider<TransferDao> transferDaoProvider) {
    this.module = module;
    this.transferDaoProvider = transferDaoProvider;
  }

  @Override
  public TransferLocalDataSource get() {
    // No data source is kept here; each call builds one through the module with a freshly fetched
    // DAO.
    return provideTransferLocalDataSource(module, transferDaoProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideTransferLocalDataSourceFactory create(DatabaseConfigurationModule module, Provider<TransferDao> transferDaoProvider) {
    return new DatabaseConfigurationModule_ProvideTransferLocalDataSourceFactory(module, transferDaoProvider);
  }

  public static TransferLocalDataSource provideTransferLocalDataSource(DatabaseConfigurationModule instance, TransferDao transferDao) {
    // A null result from the module raises a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferLocalDataSource(transferDao));
  }
}
