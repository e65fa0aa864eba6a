/*
 * Supplies an ObserveTransactionCardViewStateUseCase by calling
 * DashboardDi.observeTransactionCardViewStateUseCase with an enabled-display-accounts use case, a
 * transaction data source and a scheduler provider. Each get() call resolves the three providers
 * in that order and passes them through the static provision method, whose null check guarantees a
 * non-null result. The factory keeps no instance between calls.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase;
import com.welnemex.android.dashboard.usecase.ObserveTransactionCardViewStateUseCase;
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_ObserveTransactionCardViewStateUseCaseFactory implements Factory<ObserveTransactionCardViewStateUseCase> {
  private final DashboardDi module;

  private final Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider;

  private final Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider;

  /**
   * An outer Provider that wraps a SchedulerProvider. get() calls only this outer provider, to
   * obtain the SchedulerProvider handed to the module. Nothing in this class calls the
   * SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulersProvider;

  public DashboardDi_ObserveTransactionCardViewStateUseCaseFactory(DashboardDi module,
      Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.observeEnabledDisplayAccountsUseCaseProvider = observeEnabledDisplayAccountsUseCaseProvider;
    this.transactionLocalDataSourceProvider = transactionLocalDataSourceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ObserveTransactionCardViewStateUseCase get() {
    // Each request makes three provider calls followed by one module call, with the arguments in
    // the same order as the module's parameters.
    return observeTransactionCardViewStateUseCase(module, observeEnabledDisplayAccountsUseCaseProvider.get(), transactionLocalDataSourceProvider.get(), schedulersProvider.get());
  }

  public static DashboardDi_ObserveTransactionCardViewStateUseCaseFactory create(DashboardDi module,
      Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new DashboardDi_ObserveTransactionCardViewStateUseCaseFactory(module, observeEnabledDisplayAccountsUseCaseProvider, transactionLocalDataSourceProvider, schedulersProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies. A null result from the
   * module throws instead of being returned.
   */
  public static ObserveTransactionCardViewStateUseCase observeTransactionCardViewStateUseCase(
      DashboardDi instance,
      ObserveEnabledDisplayAccountsUseCase observeEnabledDisplayAccountsUseCase,
      TransactionLocalDataSource transactionLocalDataSource, SchedulerProvider schedulers) {
    return Preconditions.checkNotNullFromProvides(instance.observeTransactionCardViewStateUseCase(observeEnabledDisplayAccountsUseCase, transactionLocalDataSource, schedulers));
  }
}
