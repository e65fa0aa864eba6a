/*
 * Turns a PayeeLocalDataSource provider into a source of GetPayeeUseCase by calling
 * PaymentDi.getPayeeUseCase with the resolved data source. The constructor only stores references;
 * all work happens in get().
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payee.usecase.GetPayeeUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies GetPayeeUseCase from the module, given PayeeLocalDataSource.
 */
public final class PaymentDi_GetPayeeUseCaseFactory implements Factory<GetPayeeUseCase> {
  private final PaymentDi module;

  private final Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider;

  public PaymentDi_GetPayeeUseCaseFactory(PaymentDi module, Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider) {
    this.module = module;
    this.payeeLocalDataSourceProvider = payeeLocalDataSourceProvider;
  }

  @Override
  public GetPayeeUseCase get() {
    // The data source provider is consulted on every call, not once.
    return getPayeeUseCase(module, payeeLocalDataSourceProvider.get());
  }

  public static PaymentDi_GetPayeeUseCaseFactory create(PaymentDi module, Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider) {
    return new PaymentDi_GetPayeeUseCaseFactory(module, payeeLocalDataSourceProvider);
  }

  public static GetPayeeUseCase getPayeeUseCase(PaymentDi instance, PayeeLocalDataSource payeeLocalDataSource) {
    // A null module result is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getPayeeUseCase(payeeLocalDataSource));
  }
}
