/*
 * Supplies an ObserveDepositsCardViewStateUseCase by calling
 * DashboardDi.observeDepositsCardViewStateUseCase with a deposit data source, a deposit-account
 * data source and a use case that builds display deposit accounts. The constructor stores the
 * module and three providers. Each get() call resolves all three providers and routes them through
 * the static provision method, which throws NullPointerException if the module returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.usecase.ObserveDepositsCardViewStateUseCase;
import com.welnemex.android.deposit.persistence.DepositLocalDataSource;
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase;
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_ObserveDepositsCardViewStateUseCaseFactory implements Factory<ObserveDepositsCardViewStateUseCase> {
  private final DashboardDi module;

  /**
   * Resolved again on every get() call. This class does not keep the data source it receives.
   */
  private final Provider<DepositLocalDataSource> depositLocalDataSourceProvider;

  private final Provider<DepositAccountLocalDataSource> depositAccountLocalDataSourceProvider;

  private final Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider;

  public DashboardDi_ObserveDepositsCardViewStateUseCaseFactory(DashboardDi module,
      Provider<DepositLocalDataSource> depositLocalDataSourceProvider,
      Provider<DepositAccountLocalDataSource> depositAccountLocalDataSourceProvider,
      Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider) {
    // Assigned without validation. A missing provider is noticed only when get() runs.
    this.module = module;
    this.depositLocalDataSourceProvider = depositLocalDataSourceProvider;
    this.depositAccountLocalDataSourceProvider = depositAccountLocalDataSourceProvider;
    this.createDisplayDepositAccountUseCaseProvider = createDisplayDepositAccountUseCaseProvider;
  }

  @Override
  public ObserveDepositsCardViewStateUseCase get() {
    // Resolves the deposit source, then the deposit-account source, then the display use case.
    // This matches the parameter order of the module method.
    return observeDepositsCardViewStateUseCase(module, depositLocalDataSourceProvider.get(), depositAccountLocalDataSourceProvider.get(), createDisplayDepositAccountUseCaseProvider.get());
  }

  public static DashboardDi_ObserveDepositsCardViewStateUseCaseFactory create(DashboardDi module,
      Provider<DepositLocalDataSource> depositLocalDataSourceProvider,
      Provider<DepositAccountLocalDataSource> depositAccountLocalDataSourceProvider,
      Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider) {
    return new DashboardDi_ObserveDepositsCardViewStateUseCaseFactory(module, depositLocalDataSourceProvider, depositAccountLocalDataSourceProvider, createDisplayDepositAccountUseCaseProvider);
  }

  /**
   * Takes resolved values for callers outside the provider path. The null check turns a null
   * module result into a NullPointerException.
   */
  public static ObserveDepositsCardViewStateUseCase observeDepositsCardViewStateUseCase(
      DashboardDi instance, DepositLocalDataSource depositLocalDataSource,
      DepositAccountLocalDataSource depositAccountLocalDataSource,
      CreateDisplayDepositAccountUseCase createDisplayDepositAccountUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.observeDepositsCardViewStateUseCase(depositLocalDataSource, depositAccountLocalDataSource, createDisplayDepositAccountUseCase));
  }
}
