/*
 * Supplies a SyncTransactions built by SyncModule.syncTransactions from four dependencies. They
 * cover enabled display accounts, syncing account transactions, an account-threshold check and a
 * SyncStatusModel. All four providers are stored at construction and resolved together on each
 * get(). The static helper calls the module and rejects a null result with a NullPointerException.
 * The same argument order runs through the constructor, create, get and the helper.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase;
import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.sync.usecase.SyncTransactions;
import com.welnemex.android.transaction.usecase.SyncAccountsTransactionsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncModule_SyncTransactionsFactory implements Factory<SyncTransactions> {
  private final SyncModule module;

  /**
   * Each of the four provider fields is read only inside get(), in declaration order.
   */
  private final Provider<GetEnabledDisplayAccountsUseCase> getEnabledDisplayAccountsUseCaseProvider;

  private final Provider<SyncAccountsTransactionsUseCase> syncAccountsTransactionsUseCaseProvider;

  private final Provider<IsUserOverAccountThresholdUseCase> isUserOverAccountThresholdUseCaseProvider;

  /**
   * The same SyncStatusModel type is also requested by the messages factory in this package.
   */
  private final Provider<SyncStatusModel> syncStatusModelProvider;

  public SyncModule_SyncTransactionsFactory(SyncModule module, Provider<GetEnabledDisplayAccountsUseCase> getEnabledDisplayAccountsUseCaseProvider, Provider<SyncAccountsTransactionsUseCase> syncAccountsTransactionsUseCaseProvider, Provider<IsUserOverAccountThresholdUseCase> isUserOverAccountThresholdUseCaseProvider, Provider<SyncStatusModel> syncStatusModelProvider) {
    this.module = module;
    this.getEnabledDisplayAccountsUseCaseProvider = getEnabledDisplayAccountsUseCaseProvider;
    this.syncAccountsTransactionsUseCaseProvider = syncAccountsTransactionsUseCaseProvider;
    this.isUserOverAccountThresholdUseCaseProvider = isUserOverAccountThresholdUseCaseProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
  }

  @Override
  public SyncTransactions get() {
    // Four provider lookups happen per call before the module method runs; a failure in any lookup
    // stops the build before the module is reached.
    return syncTransactions(module, getEnabledDisplayAccountsUseCaseProvider.get(), syncAccountsTransactionsUseCaseProvider.get(), isUserOverAccountThresholdUseCaseProvider.get(), syncStatusModelProvider.get());
  }

  public static SyncModule_SyncTransactionsFactory create(SyncModule module, Provider<GetEnabledDisplayAccountsUseCase> getEnabledDisplayAccountsUseCaseProvider, Provider<SyncAccountsTransactionsUseCase> syncAccountsTransactionsUseCaseProvider, Provider<IsUserOverAccountThresholdUseCase> isUserOverAccountThresholdUseCaseProvider, Provider<SyncStatusModel> syncStatusModelProvider) {
    return new SyncModule_SyncTransactionsFactory(module, getEnabledDisplayAccountsUseCaseProvider, syncAccountsTransactionsUseCaseProvider, isUserOverAccountThresholdUseCaseProvider, syncStatusModelProvider);
  }

  /**
   * This helper can be called directly with already-resolved dependencies; the null check still
   * applies to the module's return value.
   */
  public static SyncTransactions syncTransactions(SyncModule instance, GetEnabledDisplayAccountsUseCase getEnabledDisplayAccountsUseCase, SyncAccountsTransactionsUseCase syncAccountsTransactionsUseCase, IsUserOverAccountThresholdUseCase isUserOverAccountThresholdUseCase, SyncStatusModel syncStatusModel) {
    return Preconditions.checkNotNullFromProvides(instance.syncTransactions(getEnabledDisplayAccountsUseCase, syncAccountsTransactionsUseCase, isUserOverAccountThresholdUseCase, syncStatusModel));
  }
}
