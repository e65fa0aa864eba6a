/*
 * Builds a BillPaySignInUseCase for Dagger from a CreateAccountUseCase, passing it to
 * UseCaseModule.provideBillPaySignInUseCase and rejecting a null result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.account.usecase.CreateAccountUseCase;
import com.welnemex.android.payment.signin.usecase.BillPaySignInUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ProvideBillPaySignInUseCaseFactory implements Factory<BillPaySignInUseCase> {
  private final UseCaseModule module;

  /**
   * Resolved lazily inside get(), so constructing this factory does not create a
   * CreateAccountUseCase.
   */
  private final Provider<CreateAccountUseCase> createAccountUseCaseProvider;

  public UseCaseModule_ProvideBillPaySignInUseCaseFactory(UseCaseModule module, Provider<CreateAccountUseCase> createAccountUseCaseProvider) {
    this.module = module;
    this.createAccountUseCaseProvider = createAccountUseCaseProvider;
  }

  @Override
  public BillPaySignInUseCase get() {
    // Each call resolves the account use case again and runs the module method anew.
    return provideBillPaySignInUseCase(module, createAccountUseCaseProvider.get());
  }

  public static UseCaseModule_ProvideBillPaySignInUseCaseFactory create(UseCaseModule module, Provider<CreateAccountUseCase> createAccountUseCaseProvider) {
    return new UseCaseModule_ProvideBillPaySignInUseCaseFactory(module, createAccountUseCaseProvider);
  }

  public static BillPaySignInUseCase provideBillPaySignInUseCase(UseCaseModule instance, CreateAccountUseCase createAccountUseCase) {
    // checkNotNullFromProvides returns the module's result unchanged, or throws
    // NullPointerException when it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideBillPaySignInUseCase(createAccountUseCase));
  }
}
