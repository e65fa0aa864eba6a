/*
 * Supplies AddAccountViewModelFactory to Dagger. It keeps the AccountsModule and providers for the
 * primary-institution use case and the dispatchers. get resolves both providers and passes them
 * through the static addAccountViewModelFactory to the module method, which can also be called
 * directly with ready values.
 */
package com.welnemex.grip.account;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountsModule_AddAccountViewModelFactoryFactory implements Factory<AddAccountViewModelFactory> {
  private final AccountsModule module;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public AccountsModule_AddAccountViewModelFactoryFactory(AccountsModule module, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AddAccountViewModelFactory get() {
    // The use case is resolved before the dispatchers, and each call builds its result anew
    // through the module method.
    return addAccountViewModelFactory(module, requirePrimaryInstitutionUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static AccountsModule_AddAccountViewModelFactoryFactory create(AccountsModule module, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new AccountsModule_AddAccountViewModelFactoryFactory(module, requirePrimaryInstitutionUseCaseProvider, dispatchersProvider);
  }

  public static AddAccountViewModelFactory addAccountViewModelFactory(AccountsModule instance, RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase, DispatcherProvider dispatchers) {
    // A null return from the module method ends in a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.addAccountViewModelFactory(requirePrimaryInstitutionUseCase, dispatchers));
  }
}
