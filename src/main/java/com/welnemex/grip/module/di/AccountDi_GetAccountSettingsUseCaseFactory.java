/*
 * Supplies a GetAccountSettingsUseCase that the AccountDi module builds from six inputs. Three are
 * use cases: one reads the account, one reads an institution and one requires the primary
 * institution. Three are local data sources, for document settings, institution links and user
 * preferences. The constructor and create store the module and all six providers without resolving
 * any of them. Each get() resolves all six in order and passes them to the static helper. The
 * helper calls the module method and throws a NullPointerException on a null result. No instance
 * is cached, so each call repeats all six lookups.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.settings.usecase.GetAccountSettingsUseCase;
import com.welnemex.android.account.usecase.GetAccountUseCase;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.institution.usecase.GetInstitutionUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource;
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_GetAccountSettingsUseCaseFactory implements Factory<GetAccountSettingsUseCase> {
  private final AccountDi module;

  /**
   * Provider for the account-reading use case, the first of the six arguments.
   */
  private final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  private final Provider<GetInstitutionUseCase> getInstitutionUseCaseProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  /**
   * The first of three local data source providers; these follow the three use case providers in
   * every argument list.
   */
  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  private final Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider;

  /**
   * Provider for user preferences storage, always passed last.
   */
  private final Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider;

  public AccountDi_GetAccountSettingsUseCaseFactory(AccountDi module, Provider<GetAccountUseCase> getAccountUseCaseProvider, Provider<GetInstitutionUseCase> getInstitutionUseCaseProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider, Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider, Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider) {
    this.module = module;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.getInstitutionUseCaseProvider = getInstitutionUseCaseProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
    this.institutionLinkLocalDataSourceProvider = institutionLinkLocalDataSourceProvider;
    this.userPreferencesLocalDataSourceProvider = userPreferencesLocalDataSourceProvider;
  }

  @Override
  public GetAccountSettingsUseCase get() {
    // Six provider lookups happen per call, left to right; an exception from any of them stops the
    // call before the module method runs.
    return getAccountSettingsUseCase(module, getAccountUseCaseProvider.get(), getInstitutionUseCaseProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), documentSettingsLocalDataSourceProvider.get(), institutionLinkLocalDataSourceProvider.get(), userPreferencesLocalDataSourceProvider.get());
  }

  /**
   * Same parameter order as the constructor; swapping two providers of different types would not
   * compile, so the order is enforced by type.
   */
  public static AccountDi_GetAccountSettingsUseCaseFactory create(AccountDi module, Provider<GetAccountUseCase> getAccountUseCaseProvider, Provider<GetInstitutionUseCase> getInstitutionUseCaseProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider, Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider, Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider) {
    return new AccountDi_GetAccountSettingsUseCaseFactory(module, getAccountUseCaseProvider, getInstitutionUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, documentSettingsLocalDataSourceProvider, institutionLinkLocalDataSourceProvider, userPreferencesLocalDataSourceProvider);
  }

  /**
   * Takes already-resolved dependencies; the Preconditions check throws a NullPointerException
   * rather than letting a null use case leave this method.
   */
  public static GetAccountSettingsUseCase getAccountSettingsUseCase(AccountDi instance, GetAccountUseCase getAccountUseCase, GetInstitutionUseCase getInstitutionUseCase, RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase, DocumentSettingsLocalDataSource documentSettingsLocalDataSource, InstitutionLinkLocalDataSource institutionLinkLocalDataSource, UserPreferencesLocalDataSource userPreferencesLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.getAccountSettingsUseCase(getAccountUseCase, getInstitutionUseCase, requirePrimaryInstitutionUseCase, documentSettingsLocalDataSource, institutionLinkLocalDataSource, userPreferencesLocalDataSource));
  }
}
