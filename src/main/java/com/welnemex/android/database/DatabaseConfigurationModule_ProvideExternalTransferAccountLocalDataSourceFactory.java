/*
 * Yields an ExternalTransferAccountLocalDataSource by asking its provider for an
 * ExternalTransferAccountDao and passing that DAO to the module's
 * provideExternalTransferAccountLocalDataSource. The DAO is requested anew on every get call, and
 * no data source is cached here, so repeated calls reach the module repeatedly. The static helper
 * holds the one module call and turns a null result into a NullPointerException.
 */
package com.welnemex.android.database;

import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountDao;
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ExternalTransferAccountLocalDataSource over the user database; nothing is kept between calls.
 */
public final class DatabaseConfigurationModule_ProvideExternalTransferAccountLocalDataSourceFactory implements Factory<ExternalTransferAccountLocalDataSource> {
  private final DatabaseConfigurationModule module;

  /**
   * Source of the DAO handed to the module; it is consulted once per get call.
   */
  private final Provider<ExternalTransferAccountDao> externalTransferAccountDaoProvider;

  /**
   * Keeps both references as given; nothing is resolved or validated at construction.
   */
  public DatabaseConfigurationModule_ProvideExternalTransferAccountLocalDataSourceFactory(DatabaseConfigurationModule module, Provider<ExternalTransferAccountDao> externalTransferAccountDaoProvider) {
    this.module = module;
    this.externalTransferAccountDaoProvider = externalTransferAccountDaoProvider;
  }

  @Override
  public ExternalTransferAccountLocalDataSource get() {
    return provideExternalTransferAccountLocalDataSource(module, externalTransferAccountDaoProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it adds no checks or caching.
   */
  public static DatabaseConfigurationModule_ProvideExternalTransferAccountLocalDataSourceFactory create(DatabaseConfigurationModule module, Provider<ExternalTransferAccountDao> externalTransferAccountDaoProvider) {
    return new DatabaseConfigurationModule_ProvideExternalTransferAccountLocalDataSourceFactory(module, externalTransferAccountDaoProvider);
  }

  public static ExternalTransferAccountLocalDataSource provideExternalTransferAccountLocalDataSource(DatabaseConfigurationModule instance, ExternalTransferAccountDao externalTransferAccountDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideExternalTransferAccountLocalDataSource(externalTransferAccountDao));
  }
}
