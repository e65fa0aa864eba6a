/*
 * Produces the payee creation use case by pulling the current-user requirement, the local payee
 * store and the payee API service from their providers and passing them to
 * PayeeDi.payeeCreationUseCase. A component can hold this factory and call get(), or it can call
 * the static create and payeeCreationUseCase pair with values it has already resolved.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payee.PayeeApiService;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payee.usecase.PayeeCreationUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PayeeCreationUseCase from the module, given RequireCurrentUserUseCase, PayeeLocalDataSource, PayeeApiService.
 */
public final class PayeeDi_PayeeCreationUseCaseFactory implements Factory<PayeeCreationUseCase> {
  private final PayeeDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider;

  private final Provider<PayeeApiService> payeeApiServiceProvider;

  public PayeeDi_PayeeCreationUseCaseFactory(PayeeDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider, Provider<PayeeApiService> payeeApiServiceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.payeeLocalDataSourceProvider = payeeLocalDataSourceProvider;
    this.payeeApiServiceProvider = payeeApiServiceProvider;
  }

  @Override
  public PayeeCreationUseCase get() {
    // Each call asks all three providers for a value before the module method runs, so a provider
    // that throws stops creation before PayeeDi is reached.
    return payeeCreationUseCase(module, requireCurrentUserUseCaseProvider.get(), payeeLocalDataSourceProvider.get(), payeeApiServiceProvider.get());
  }

  public static PayeeDi_PayeeCreationUseCaseFactory create(PayeeDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider, Provider<PayeeApiService> payeeApiServiceProvider) {
    return new PayeeDi_PayeeCreationUseCaseFactory(module, requireCurrentUserUseCaseProvider, payeeLocalDataSourceProvider, payeeApiServiceProvider);
  }

  public static PayeeCreationUseCase payeeCreationUseCase(PayeeDi instance, RequireCurrentUserUseCase requireCurrentUserUseCase, PayeeLocalDataSource payeeLocalDataSource, PayeeApiService payeeApiService) {
    // A null from PayeeDi causes a NullPointerException here instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.payeeCreationUseCase(requireCurrentUserUseCase, payeeLocalDataSource, payeeApiService));
  }
}
