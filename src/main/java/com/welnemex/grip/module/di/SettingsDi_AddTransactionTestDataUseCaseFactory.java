/*
 * Supplies AddTransactionTestDataUseCase objects by resolving the account data source, the
 * transaction data source and DispatcherProvider, in that order, and passing them to
 * SettingsDi.addTransactionTestDataUseCase. The providers are stored at construction and resolved
 * only inside get(). get() keeps no instance and reruns the module method on each call. A null
 * result from the module is rejected with a NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.settings.usecase.AddTransactionTestDataUseCase;
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_AddTransactionTestDataUseCaseFactory implements Factory<AddTransactionTestDataUseCase> {
  private final SettingsDi module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider;

  /**
   * The field is named dispatchersProvider, while the static helper's parameter is
   * dispatcherProvider; both carry the same DispatcherProvider value.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public SettingsDi_AddTransactionTestDataUseCaseFactory(SettingsDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.transactionLocalDataSourceProvider = transactionLocalDataSourceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AddTransactionTestDataUseCase get() {
    return addTransactionTestDataUseCase(module, accountLocalDataSourceProvider.get(), transactionLocalDataSourceProvider.get(), dispatchersProvider.get());
  }

  public static SettingsDi_AddTransactionTestDataUseCaseFactory create(SettingsDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new SettingsDi_AddTransactionTestDataUseCaseFactory(module, accountLocalDataSourceProvider, transactionLocalDataSourceProvider, dispatchersProvider);
  }

  public static AddTransactionTestDataUseCase addTransactionTestDataUseCase(SettingsDi instance,
      AccountLocalDataSource accountLocalDataSource,
      TransactionLocalDataSource transactionLocalDataSource,
      DispatcherProvider dispatcherProvider) {
    // The three values reach the module in the order received, and checkNotNullFromProvides throws
    // if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.addTransactionTestDataUseCase(accountLocalDataSource, transactionLocalDataSource, dispatcherProvider));
  }
}
