/*
 * Supplies GetDepositAccountsByIdsUseCase to Dagger by passing a DepositAccountLocalDataSource to
 * UseCaseModule.provideGetDepositAccountsByIdsUseCase. The instance get() resolves the data source
 * and uses the static builder, which also guards against a null module result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource;
import com.welnemex.android.depositaccount.usecase.GetDepositAccountsByIdsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ProvideGetDepositAccountsByIdsUseCaseFactory implements Factory<GetDepositAccountsByIdsUseCase> {
  private final UseCaseModule module;

  /**
   * Looked up on each get() rather than at construction, so building the factory touches no data
   * source.
   */
  private final Provider<DepositAccountLocalDataSource> depositAccountLocalDataSourceProvider;

  public UseCaseModule_ProvideGetDepositAccountsByIdsUseCaseFactory(UseCaseModule module, Provider<DepositAccountLocalDataSource> depositAccountLocalDataSourceProvider) {
    this.module = module;
    this.depositAccountLocalDataSourceProvider = depositAccountLocalDataSourceProvider;
  }

  @Override
  public GetDepositAccountsByIdsUseCase get() {
    // Each call makes a fresh module call; the factory stores nothing it builds.
    return provideGetDepositAccountsByIdsUseCase(module, depositAccountLocalDataSourceProvider.get());
  }

  public static UseCaseModule_ProvideGetDepositAccountsByIdsUseCaseFactory create(UseCaseModule module, Provider<DepositAccountLocalDataSource> depositAccountLocalDataSourceProvider) {
    return new UseCaseModule_ProvideGetDepositAccountsByIdsUseCaseFactory(module, depositAccountLocalDataSourceProvider);
  }

  public static GetDepositAccountsByIdsUseCase provideGetDepositAccountsByIdsUseCase(UseCaseModule instance, DepositAccountLocalDataSource depositAccountLocalDataSource) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetDepositAccountsByIdsUseCase(depositAccountLocalDataSource));
  }
}
