/*
 * Builds ObserveUserAgreementListViewStateUseCase instances from a
 * DocumentSettingsLocalDataSource, a DocumentDisclosureManager and an
 * ObservePrimaryInstitutionUseCase by calling SettingsDi.observeUserAgreementListViewStateUseCase.
 * No dispatcher or scheduler is passed to the module method for this use case.
 * DocumentDisclosureManager is also an input of the user agreement view state factory.
 * ObservePrimaryInstitutionUseCase is shared with the security list and edit address factories, so
 * a change to either binding affects several factories at once.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.settings.usecase.useragreement.ObserveUserAgreementListViewStateUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_ObserveUserAgreementListViewStateUseCaseFactory implements Factory<ObserveUserAgreementListViewStateUseCase> {
  private final SettingsDi module;

  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  private final Provider<DocumentDisclosureManager> documentDisclosureManagerProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * Arguments are stored in the same order in which get later resolves them and passes them to the
   * module.
   */
  public SettingsDi_ObserveUserAgreementListViewStateUseCaseFactory(SettingsDi module, Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider, Provider<DocumentDisclosureManager> documentDisclosureManagerProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider) {
    this.module = module;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
    this.documentDisclosureManagerProvider = documentDisclosureManagerProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
  }

  @Override
  public ObserveUserAgreementListViewStateUseCase get() {
    // Providers are resolved in declaration order: the local data source, then the disclosure
    // manager, then the institution use case. An exception from an earlier provider prevents the
    // later ones from being called.
    return observeUserAgreementListViewStateUseCase(module, documentSettingsLocalDataSourceProvider.get(), documentDisclosureManagerProvider.get(), observePrimaryInstitutionUseCaseProvider.get());
  }

  public static SettingsDi_ObserveUserAgreementListViewStateUseCaseFactory create(SettingsDi module, Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider, Provider<DocumentDisclosureManager> documentDisclosureManagerProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider) {
    return new SettingsDi_ObserveUserAgreementListViewStateUseCaseFactory(module, documentSettingsLocalDataSourceProvider, documentDisclosureManagerProvider, observePrimaryInstitutionUseCaseProvider);
  }

  public static ObserveUserAgreementListViewStateUseCase observeUserAgreementListViewStateUseCase(SettingsDi instance, DocumentSettingsLocalDataSource documentSettingsLocalDataSource, DocumentDisclosureManager documentDisclosureManager, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase) {
    // The null check guards the only path to the module method, whether that path starts in get or
    // in a direct call.
    return Preconditions.checkNotNullFromProvides(instance.observeUserAgreementListViewStateUseCase(documentSettingsLocalDataSource, documentDisclosureManager, observePrimaryInstitutionUseCase));
  }
}
