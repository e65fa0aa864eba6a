/*
 * Supplies ObserveCardUseCase instances to Dagger by passing a PaymentCardLocalDataSource from its
 * provider into UseCaseModule.observeCardUseCase and null-checking the result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.paymentcard.usecase.ObserveCardUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ObserveCardUseCaseFactory implements Factory<ObserveCardUseCase> {
  private final UseCaseModule module;

  private final Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider;

  public UseCaseModule_ObserveCardUseCaseFactory(UseCaseModule module, Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider) {
    this.module = module;
    this.paymentCardLocalDataSourceProvider = paymentCardLocalDataSourceProvider;
  }

  @Override
  public ObserveCardUseCase get() {
    // Nothing is cached here; every get() asks the provider for a data source and builds through
    // the module again.
    return observeCardUseCase(module, paymentCardLocalDataSourceProvider.get());
  }

  public static UseCaseModule_ObserveCardUseCaseFactory create(UseCaseModule module, Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider) {
    return new UseCaseModule_ObserveCardUseCaseFactory(module, paymentCardLocalDataSourceProvider);
  }

  /**
   * Static entry point that bypasses the providers, so a caller that already holds the module and
   * the data source can build the use case directly; a null result from the module fails with
   * NullPointerException.
   */
  public static ObserveCardUseCase observeCardUseCase(UseCaseModule instance, PaymentCardLocalDataSource paymentCardLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.observeCardUseCase(paymentCardLocalDataSource));
  }
}
