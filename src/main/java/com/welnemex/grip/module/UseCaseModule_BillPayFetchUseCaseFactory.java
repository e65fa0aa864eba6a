/*
 * Supplies BillPayFetchUseCase from UseCaseModule.billPayFetchUseCase, resolving a PayeeApiService
 * and a RequireCurrentUserUseCase from their providers on each get(). The static
 * billPayFetchUseCase method holds the module call and the null check, so get() and callers with
 * already-resolved instances share that step.
 */
package com.welnemex.grip.module;

import com.welnemex.android.payee.PayeeApiService;
import com.welnemex.android.payee.usecase.BillPayFetchUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_BillPayFetchUseCaseFactory implements Factory<BillPayFetchUseCase> {
  private final UseCaseModule module;

  private final Provider<PayeeApiService> payeeServiceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  public UseCaseModule_BillPayFetchUseCaseFactory(UseCaseModule module,
      Provider<PayeeApiService> payeeServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.module = module;
    this.payeeServiceProvider = payeeServiceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  @Override
  public BillPayFetchUseCase get() {
    // Providers are called in argument order, payee service first. Nothing is cached, so each
    // get() asks both providers and the module again.
    return billPayFetchUseCase(module, payeeServiceProvider.get(), requireCurrentUserUseCaseProvider.get());
  }

  public static UseCaseModule_BillPayFetchUseCaseFactory create(UseCaseModule module,
      Provider<PayeeApiService> payeeServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    return new UseCaseModule_BillPayFetchUseCaseFactory(module, payeeServiceProvider, requireCurrentUserUseCaseProvider);
  }

  public static BillPayFetchUseCase billPayFetchUseCase(UseCaseModule instance,
      PayeeApiService payeeService, RequireCurrentUserUseCase requireCurrentUserUseCase) {
    // A null return from the module becomes a NullPointerException here rather than a null use
    // case.
    return Preconditions.checkNotNullFromProvides(instance.billPayFetchUseCase(payeeService, requireCurrentUserUseCase));
  }
}
