/*
 * Yields a CreateDisplayDepositAccountUseCase that UseCaseModule builds from a single
 * GetAccountUseCase, which is taken fresh from its provider on every get() call.
 */
package com.welnemex.grip.module;

import com.welnemex.android.account.usecase.GetAccountUseCase;
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_CreateDisplayDepositAccountUseCaseFactory implements Factory<CreateDisplayDepositAccountUseCase> {
  private final UseCaseModule module;

  private final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  public UseCaseModule_CreateDisplayDepositAccountUseCaseFactory(UseCaseModule module, Provider<GetAccountUseCase> getAccountUseCaseProvider) {
    this.module = module;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
  }

  /**
   * Resolves the GetAccountUseCase provider at call time, not at construction, so the factory can
   * exist before that dependency is available.
   */
  @Override
  public CreateDisplayDepositAccountUseCase get() {
    return createDisplayDepositAccountUseCase(module, getAccountUseCaseProvider.get());
  }

  public static UseCaseModule_CreateDisplayDepositAccountUseCaseFactory create(UseCaseModule module, Provider<GetAccountUseCase> getAccountUseCaseProvider) {
    return new UseCaseModule_CreateDisplayDepositAccountUseCaseFactory(module, getAccountUseCaseProvider);
  }

  /**
   * A null return from the module throws NullPointerException here instead of being handed to the
   * caller.
   */
  public static CreateDisplayDepositAccountUseCase createDisplayDepositAccountUseCase(UseCaseModule instance, GetAccountUseCase getAccountUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.createDisplayDepositAccountUseCase(getAccountUseCase));
  }
}
