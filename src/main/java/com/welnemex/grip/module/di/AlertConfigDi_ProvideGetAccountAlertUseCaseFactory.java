/*
 * Builds a GetAccountAlertUseCase from an AccountAlertRepository through the AlertConfigDi
 * module's provideGetAccountAlertUseCase method. The repository it needs is the type the
 * AccountAlertRepository factory produces. The get method resolves the repository and goes through
 * the static helper, which refuses a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.repository.AccountAlertRepository;
import com.welnemex.android.alertconfig.usecase.GetAccountAlertUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlertConfigDi_ProvideGetAccountAlertUseCaseFactory implements Factory<GetAccountAlertUseCase> {
  private final AlertConfigDi module;

  private final Provider<AccountAlertRepository> accountAlertRepositoryProvider;

  public AlertConfigDi_ProvideGetAccountAlertUseCaseFactory(AlertConfigDi module, Provider<AccountAlertRepository> accountAlertRepositoryProvider) {
    this.module = module;
    this.accountAlertRepositoryProvider = accountAlertRepositoryProvider;
  }

  @Override
  public GetAccountAlertUseCase get() {
    // The repository is resolved on each call and no use case is held between calls.
    return provideGetAccountAlertUseCase(module, accountAlertRepositoryProvider.get());
  }

  public static AlertConfigDi_ProvideGetAccountAlertUseCaseFactory create(AlertConfigDi module, Provider<AccountAlertRepository> accountAlertRepositoryProvider) {
    return new AlertConfigDi_ProvideGetAccountAlertUseCaseFactory(module, accountAlertRepositoryProvider);
  }

  public static GetAccountAlertUseCase provideGetAccountAlertUseCase(AlertConfigDi instance, AccountAlertRepository accountAlertRepository) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAccountAlertUseCase(accountAlertRepository));
  }
}
