/*
 * Supplies a ReadDepositsUseCase to Dagger. It resolves a DepositLocalDataSource from its provider
 * and passes it to the module's provideReadDepositsFromPast30DaysUseCase method. The static helper
 * makes the null-checked module call, so get() and any direct caller share one path.
 */
package com.welnemex.grip.module;

import com.welnemex.android.deposit.persistence.DepositLocalDataSource;
import com.welnemex.android.deposit.usecase.ReadDepositsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ProvideReadDepositsFromPast30DaysUseCaseFactory implements Factory<ReadDepositsUseCase> {
  /**
   * The module whose provides method builds the use case; this factory only forwards to it.
   */
  private final UseCaseModule module;

  private final Provider<DepositLocalDataSource> depositLocalDataSourceProvider;

  public UseCaseModule_ProvideReadDepositsFromPast30DaysUseCaseFactory(UseCaseModule module, Provider<DepositLocalDataSource> depositLocalDataSourceProvider) {
    this.module = module;
    this.depositLocalDataSourceProvider = depositLocalDataSourceProvider;
  }

  @Override
  public ReadDepositsUseCase get() {
    // The data source is fetched from its provider on every get() call and is not cached here.
    return provideReadDepositsFromPast30DaysUseCase(module, depositLocalDataSourceProvider.get());
  }

  public static UseCaseModule_ProvideReadDepositsFromPast30DaysUseCaseFactory create(UseCaseModule module, Provider<DepositLocalDataSource> depositLocalDataSourceProvider) {
    return new UseCaseModule_ProvideReadDepositsFromPast30DaysUseCaseFactory(module, depositLocalDataSourceProvider);
  }

  public static ReadDepositsUseCase provideReadDepositsFromPast30DaysUseCase(UseCaseModule instance, DepositLocalDataSource depositLocalDataSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideReadDepositsFromPast30DaysUseCase(depositLocalDataSource));
  }
}
