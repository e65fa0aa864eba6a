/*
 * Builds a GetAvailableAccountAlertCategoriesUseCase from an AccountAlertRepository by calling
 * provideGetAvailableAccountAlertCategoriesUseCase on the AlertConfigDi module. It shares its
 * single-repository shape with the factories for getting an account alert, listing alerts for a
 * category and updating an account alert config. The get method resolves the repository and passes
 * it through the static helper.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.repository.AccountAlertRepository;
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertCategoriesUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlertConfigDi_ProvideGetAvailableAccountAlertCategoriesUseCaseFactory implements Factory<GetAvailableAccountAlertCategoriesUseCase> {
  private final AlertConfigDi module;

  private final Provider<AccountAlertRepository> accountAlertRepositoryProvider;

  public AlertConfigDi_ProvideGetAvailableAccountAlertCategoriesUseCaseFactory(AlertConfigDi module, Provider<AccountAlertRepository> accountAlertRepositoryProvider) {
    this.module = module;
    this.accountAlertRepositoryProvider = accountAlertRepositoryProvider;
  }

  @Override
  public GetAvailableAccountAlertCategoriesUseCase get() {
    // The repository is requested from its provider on every call, so each get runs the module
    // method once.
    return provideGetAvailableAccountAlertCategoriesUseCase(module, accountAlertRepositoryProvider.get());
  }

  public static AlertConfigDi_ProvideGetAvailableAccountAlertCategoriesUseCaseFactory create(AlertConfigDi module, Provider<AccountAlertRepository> accountAlertRepositoryProvider) {
    return new AlertConfigDi_ProvideGetAvailableAccountAlertCategoriesUseCaseFactory(module, accountAlertRepositoryProvider);
  }

  public static GetAvailableAccountAlertCategoriesUseCase provideGetAvailableAccountAlertCategoriesUseCase(AlertConfigDi instance, AccountAlertRepository accountAlertRepository) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAvailableAccountAlertCategoriesUseCase(accountAlertRepository));
  }
}
