/*
 * Builds the TransferAccountDao for injection by taking an AndroidDatabaseManager, a
 * TransferAccountTable and a DateUtil.CurrentTimeProvider from their providers and handing them to
 * DatabaseConfigurationModule.provideTransferAccountDao. create wires the module and providers
 * once, and get builds a DAO whenever one is asked for. Callers that already hold the three
 * dependencies can call the static provideTransferAccountDao directly and skip the providers.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.transferaccount.TransferAccountTable;
import com.welnemex.android.transferaccount.persistence.TransferAccountDao;
import com.welnemex.android.utils.DateUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideTransferAccountDaoFactory implements Factory<TransferAccountDao> {
  /**
   * Held so get() can pass it to the static helper, which calls the module's provide method on it.
   */
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<TransferAccountTable> transferAccountTableProvider;

  private final Provider<DateUtil.CurrentTimeProvider> currentTimeProvider;

  public DatabaseConfigurationModule_ProvideTransferAccountDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<TransferAccountTable> transferAccountTableProvider, Provider<DateUtil.CurrentTimeProvider> currentTimeProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.transferAccountTableProvider = transferAccountTableProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public TransferAccountDao get() {
    // Every call asks the three providers again, in argument order, and calls the module again;
    // the factory keeps no DAO between calls.
    return provideTransferAccountDao(module, databaseManagerProvider.get(), transferAccountTableProvider.get(), currentTimeProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideTransferAccountDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<TransferAccountTable> transferAccountTableProvider, Provider<DateUtil.CurrentTimeProvider> currentTimeProvider) {
    return new DatabaseConfigurationModule_ProvideTransferAccountDaoFactory(module, databaseManagerProvider, transferAccountTableProvider, currentTimeProvider);
  }

  public static TransferAccountDao provideTransferAccountDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, TransferAccountTable transferAccountTable, DateUtil.CurrentTimeProvider currentTime) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null DAO is never handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferAccountDao(databaseManager, transferAccountTable, currentTime));
  }
}
