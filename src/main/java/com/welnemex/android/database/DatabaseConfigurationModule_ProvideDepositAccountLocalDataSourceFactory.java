/*
 * Produces a DepositAccountLocalDataSource by fetching a DepositAccountDao from its provider and
 * passing it to the module's provideDepositAccountLocalDataSource. Each get call asks the DAO
 * provider again, so whether the DAO is shared depends on how that provider is bound. The static
 * helper performs the same module call without providers and turns a null module result into a
 * NullPointerException.
 */
package com.welnemex.android.database;

import com.welnemex.android.depositaccount.persistence.DepositAccountDao;
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the DepositAccountLocalDataSource over the user database; nothing is kept between calls.
 */
public final class DatabaseConfigurationModule_ProvideDepositAccountLocalDataSourceFactory implements Factory<DepositAccountLocalDataSource> {
  private final DatabaseConfigurationModule module;

  private final Provider<DepositAccountDao> depositAccountDaoProvider;

  /**
   * Only stores the references; no DAO is requested until get runs.
   */
  public DatabaseConfigurationModule_ProvideDepositAccountLocalDataSourceFactory(DatabaseConfigurationModule module, Provider<DepositAccountDao> depositAccountDaoProvider) {
    this.module = module;
    this.depositAccountDaoProvider = depositAccountDaoProvider;
  }

  @Override
  public DepositAccountLocalDataSource get() {
    // The DAO provider runs first; if it throws, the module method is never reached.
    return provideDepositAccountLocalDataSource(module, depositAccountDaoProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideDepositAccountLocalDataSourceFactory create(DatabaseConfigurationModule module, Provider<DepositAccountDao> depositAccountDaoProvider) {
    return new DatabaseConfigurationModule_ProvideDepositAccountLocalDataSourceFactory(module, depositAccountDaoProvider);
  }

  public static DepositAccountLocalDataSource provideDepositAccountLocalDataSource(DatabaseConfigurationModule instance, DepositAccountDao depositAccountDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepositAccountLocalDataSource(depositAccountDao));
  }
}
