/*
 * Builds an UpdateAccountAlertConfigUseCase from an AccountAlertRepository by calling
 * provideUpdateAccountAlertConfigUseCase on the AlertConfigDi module. Unlike the user alert update
 * factory, it takes no current-user use case. The get method resolves the repository and passes it
 * through the static helper, which rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.repository.AccountAlertRepository;
import com.welnemex.android.alertconfig.usecase.UpdateAccountAlertConfigUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlertConfigDi_ProvideUpdateAccountAlertConfigUseCaseFactory implements Factory<UpdateAccountAlertConfigUseCase> {
  private final AlertConfigDi module;

  private final Provider<AccountAlertRepository> accountAlertRepositoryProvider;

  public AlertConfigDi_ProvideUpdateAccountAlertConfigUseCaseFactory(AlertConfigDi module, Provider<AccountAlertRepository> accountAlertRepositoryProvider) {
    this.module = module;
    this.accountAlertRepositoryProvider = accountAlertRepositoryProvider;
  }

  @Override
  public UpdateAccountAlertConfigUseCase get() {
    // The repository is fetched from its provider on every call, and nothing is stored here.
    return provideUpdateAccountAlertConfigUseCase(module, accountAlertRepositoryProvider.get());
  }

  public static AlertConfigDi_ProvideUpdateAccountAlertConfigUseCaseFactory create(AlertConfigDi module, Provider<AccountAlertRepository> accountAlertRepositoryProvider) {
    return new AlertConfigDi_ProvideUpdateAccountAlertConfigUseCaseFactory(module, accountAlertRepositoryProvider);
  }

  public static UpdateAccountAlertConfigUseCase provideUpdateAccountAlertConfigUseCase(AlertConfigDi instance, AccountAlertRepository accountAlertRepository) {
    // A null module result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateAccountAlertConfigUseCase(accountAlertRepository));
  }
}
