/*
 * Hands out a DepositLocalDataSource built by the module's provideDepositLocalDataSource from a
 * DepositDao that is requested from its provider on every get call. No result is cached, so two
 * get calls make two module calls.
 */
package com.welnemex.android.database;

import com.welnemex.android.deposit.persistence.DepositDao;
import com.welnemex.android.deposit.persistence.DepositLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's Factory extends Provider, so this object can stand wherever a Provider of
 * DepositLocalDataSource is expected.
 */
public final class DatabaseConfigurationModule_ProvideDepositLocalDataSourceFactory implements Factory<DepositLocalDataSource> {
  private final DatabaseConfigurationModule module;

  private final Provider<DepositDao> depositDaoProvider;

  public DatabaseConfigurationModule_ProvideDepositLocalDataSourceFactory(DatabaseConfigurationModule module, Provider<DepositDao> depositDaoProvider) {
    this.module = module;
    this.depositDaoProvider = depositDaoProvider;
  }

  @Override
  public DepositLocalDataSource get() {
    return provideDepositLocalDataSource(module, depositDaoProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideDepositLocalDataSourceFactory create(DatabaseConfigurationModule module, Provider<DepositDao> depositDaoProvider) {
    return new DatabaseConfigurationModule_ProvideDepositLocalDataSourceFactory(module, depositDaoProvider);
  }

  public static DepositLocalDataSource provideDepositLocalDataSource(DatabaseConfigurationModule instance, DepositDao depositDao) {
    // A null from the module method is turned into a NullPointerException here rather than passed
    // on to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideDepositLocalDataSource(depositDao));
  }
}
