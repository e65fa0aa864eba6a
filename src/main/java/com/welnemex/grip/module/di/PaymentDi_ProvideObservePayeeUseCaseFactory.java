/*
 * Provides an ObservePayeeUseCase by passing a PayeeLocalDataSource to
 * PaymentDi.provideObservePayeeUseCase. The payee data source is resolved only when get() is
 * called. The result must be non-null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payee.usecase.ObservePayeeUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ObservePayeeUseCase from the module, given PayeeLocalDataSource.
 */
public final class PaymentDi_ProvideObservePayeeUseCaseFactory implements Factory<ObservePayeeUseCase> {
  private final PaymentDi module;

  /**
   * Same PayeeLocalDataSource type that the payment routing factory in this package also consumes,
   * each through its own provider.
   */
  private final Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider;

  public PaymentDi_ProvideObservePayeeUseCaseFactory(PaymentDi module, Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider) {
    this.module = module;
    this.payeeLocalDataSourceProvider = payeeLocalDataSourceProvider;
  }

  @Override
  public ObservePayeeUseCase get() {
    // No caching: each call resolves the data source and invokes the module anew.
    return provideObservePayeeUseCase(module, payeeLocalDataSourceProvider.get());
  }

  public static PaymentDi_ProvideObservePayeeUseCaseFactory create(PaymentDi module, Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider) {
    return new PaymentDi_ProvideObservePayeeUseCaseFactory(module, payeeLocalDataSourceProvider);
  }

  public static ObservePayeeUseCase provideObservePayeeUseCase(PaymentDi instance, PayeeLocalDataSource payeeLocalDataSource) {
    // A null module result is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideObservePayeeUseCase(payeeLocalDataSource));
  }
}
