/*
 * Supplies AddInstitutionUseCase by passing a CreateAccountUseCase, resolved from its provider, to
 * InstitutionDi.addInstitutionUseCase. The static helper carries out the module call and the
 * non-null check, both for get() and for direct callers.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.CreateAccountUseCase;
import com.welnemex.android.addinstitution.usecase.AddInstitutionUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InstitutionDi_AddInstitutionUseCaseFactory implements Factory<AddInstitutionUseCase> {
  private final InstitutionDi module;

  private final Provider<CreateAccountUseCase> createAccountUseCaseProvider;

  public InstitutionDi_AddInstitutionUseCaseFactory(InstitutionDi module, Provider<CreateAccountUseCase> createAccountUseCaseProvider) {
    this.module = module;
    this.createAccountUseCaseProvider = createAccountUseCaseProvider;
  }

  @Override
  public AddInstitutionUseCase get() {
    // The CreateAccountUseCase is resolved on each call before the module runs, and this class
    // keeps no result.
    return addInstitutionUseCase(module, createAccountUseCaseProvider.get());
  }

  public static InstitutionDi_AddInstitutionUseCaseFactory create(InstitutionDi module, Provider<CreateAccountUseCase> createAccountUseCaseProvider) {
    return new InstitutionDi_AddInstitutionUseCaseFactory(module, createAccountUseCaseProvider);
  }

  public static AddInstitutionUseCase addInstitutionUseCase(InstitutionDi instance, CreateAccountUseCase createAccountUseCase) {
    // A null module result raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.addInstitutionUseCase(createAccountUseCase));
  }
}
