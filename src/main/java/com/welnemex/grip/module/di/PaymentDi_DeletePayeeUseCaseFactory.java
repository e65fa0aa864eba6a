/*
 * Creates a DeletePayeeUseCase by collecting three collaborators and passing them to
 * PaymentDi.deletePayeeUseCase: the payee API service, the payee local data source and the
 * current-user use case. The constructor only stores the providers and get() is the only place
 * they are invoked, so building this factory triggers no lookups. The static deletePayeeUseCase
 * method is the single place where the module is called and its result checked for null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payee.PayeeApiService;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payee.usecase.DeletePayeeUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies DeletePayeeUseCase from the module, given PayeeApiService, PayeeLocalDataSource, RequireCurrentUserUseCase.
 */
public final class PaymentDi_DeletePayeeUseCaseFactory implements Factory<DeletePayeeUseCase> {
  private final PaymentDi module;

  private final Provider<PayeeApiService> payeeApiServiceProvider;

  private final Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  public PaymentDi_DeletePayeeUseCaseFactory(PaymentDi module, Provider<PayeeApiService> payeeApiServiceProvider, Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.module = module;
    this.payeeApiServiceProvider = payeeApiServiceProvider;
    this.payeeLocalDataSourceProvider = payeeLocalDataSourceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  @Override
  public DeletePayeeUseCase get() {
    // Java evaluates the arguments left to right, so the providers are consulted in this order on
    // every call: API service, local data source, then current-user use case. A provider that
    // throws stops the later ones from being asked, and no use case is built.
    return deletePayeeUseCase(module, payeeApiServiceProvider.get(), payeeLocalDataSourceProvider.get(), requireCurrentUserUseCaseProvider.get());
  }

  public static PaymentDi_DeletePayeeUseCaseFactory create(PaymentDi module, Provider<PayeeApiService> payeeApiServiceProvider, Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    return new PaymentDi_DeletePayeeUseCaseFactory(module, payeeApiServiceProvider, payeeLocalDataSourceProvider, requireCurrentUserUseCaseProvider);
  }

  public static DeletePayeeUseCase deletePayeeUseCase(PaymentDi instance, PayeeApiService payeeApiService, PayeeLocalDataSource payeeLocalDataSource, RequireCurrentUserUseCase requireCurrentUserUseCase) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.deletePayeeUseCase(payeeApiService, payeeLocalDataSource, requireCurrentUserUseCase));
  }
}
