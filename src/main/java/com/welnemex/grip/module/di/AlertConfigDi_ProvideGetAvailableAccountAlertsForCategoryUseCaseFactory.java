/*
 * Builds a GetAvailableAccountAlertsForCategoryUseCase from an AccountAlertRepository by calling
 * provideGetAvailableAccountAlertsForCategoryUseCase on the AlertConfigDi module. It takes the
 * same repository type as the categories use case factory. The get method resolves that repository
 * and hands it through the static helper, which rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.repository.AccountAlertRepository;
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsForCategoryUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlertConfigDi_ProvideGetAvailableAccountAlertsForCategoryUseCaseFactory implements Factory<GetAvailableAccountAlertsForCategoryUseCase> {
  private final AlertConfigDi module;

  private final Provider<AccountAlertRepository> accountAlertRepositoryProvider;

  public AlertConfigDi_ProvideGetAvailableAccountAlertsForCategoryUseCaseFactory(AlertConfigDi module, Provider<AccountAlertRepository> accountAlertRepositoryProvider) {
    this.module = module;
    this.accountAlertRepositoryProvider = accountAlertRepositoryProvider;
  }

  @Override
  public GetAvailableAccountAlertsForCategoryUseCase get() {
    // Nothing is cached here. Each get resolves the repository again and asks the module for a use
    // case.
    return provideGetAvailableAccountAlertsForCategoryUseCase(module, accountAlertRepositoryProvider.get());
  }

  public static AlertConfigDi_ProvideGetAvailableAccountAlertsForCategoryUseCaseFactory create(AlertConfigDi module, Provider<AccountAlertRepository> accountAlertRepositoryProvider) {
    return new AlertConfigDi_ProvideGetAvailableAccountAlertsForCategoryUseCaseFactory(module, accountAlertRepositoryProvider);
  }

  public static GetAvailableAccountAlertsForCategoryUseCase provideGetAvailableAccountAlertsForCategoryUseCase(AlertConfigDi instance, AccountAlertRepository accountAlertRepository) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAvailableAccountAlertsForCategoryUseCase(accountAlertRepository));
  }
}
