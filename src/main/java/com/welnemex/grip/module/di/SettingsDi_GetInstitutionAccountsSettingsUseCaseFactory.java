/*
 * Builds a GetInstitutionAccountsSettingsUseCase on demand by passing three resolved dependencies
 * to the SettingsDi module's matching method. The constructor or create stores the module and one
 * Provider per dependency. Each get() pulls a value from every Provider in parameter order and
 * hands them to the static getInstitutionAccountsSettingsUseCase, which calls the module and
 * rejects a null result. Nothing is cached here, so every get() reaches the module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.settings.usecase.GetAccountSettingsUseCase;
import com.welnemex.android.account.settings.usecase.GetInstitutionAccountsSettingsUseCase;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_GetInstitutionAccountsSettingsUseCaseFactory implements Factory<GetInstitutionAccountsSettingsUseCase> {
  /**
   * The module does the actual construction; the same instance is reused for every get().
   */
  private final SettingsDi module;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  private final Provider<GetAccountSettingsUseCase> getAccountSettingsUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  public SettingsDi_GetInstitutionAccountsSettingsUseCaseFactory(SettingsDi module,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<GetAccountSettingsUseCase> getAccountSettingsUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider) {
    this.module = module;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
    this.getAccountSettingsUseCaseProvider = getAccountSettingsUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
  }

  @Override
  public GetInstitutionAccountsSettingsUseCase get() {
    // Providers are queried only here, at call time, so building the factory never touches the
    // dependencies. Arguments are evaluated left to right: the data source is obtained first, and
    // if a Provider throws, the later ones and the module are not reached.
    return getInstitutionAccountsSettingsUseCase(module, institutionLocalDataSourceProvider.get(), getAccountSettingsUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get());
  }

  public static SettingsDi_GetInstitutionAccountsSettingsUseCaseFactory create(SettingsDi module,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<GetAccountSettingsUseCase> getAccountSettingsUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider) {
    // Equivalent to the constructor and performs no checks, so a null module or Provider only
    // shows up as a NullPointerException on the first get().
    return new SettingsDi_GetInstitutionAccountsSettingsUseCaseFactory(module, institutionLocalDataSourceProvider, getAccountSettingsUseCaseProvider, observePrimaryInstitutionUseCaseProvider);
  }

  public static GetInstitutionAccountsSettingsUseCase getInstitutionAccountsSettingsUseCase(
      SettingsDi instance, InstitutionLocalDataSource institutionLocalDataSource,
      GetAccountSettingsUseCase getAccountSettingsUseCase,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase) {
    // A null return from the module becomes a NullPointerException here, so get() never hands out
    // null. Because the method is static, a caller that already holds the three instances can use
    // it without any Providers.
    return Preconditions.checkNotNullFromProvides(instance.getInstitutionAccountsSettingsUseCase(institutionLocalDataSource, getAccountSettingsUseCase, observePrimaryInstitutionUseCase));
  }
}
