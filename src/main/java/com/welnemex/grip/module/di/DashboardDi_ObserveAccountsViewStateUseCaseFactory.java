/*
 * Supplies an ObserveAccountsViewStateUseCase by calling
 * DashboardDi.observeAccountsViewStateUseCase with six dependencies: an enabled-display-accounts
 * use case, an institution data source, a sync status model, a build-time library configuration, a
 * document settings data source and an account-institution-links use case. The module and the six
 * providers are captured at construction. Each get() call resolves every provider once and
 * forwards the values through the static provision method, which rejects a null result. No
 * instance is kept here, so every request reaches the module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase;
import com.welnemex.android.common.ui.welnemex.BuildTimeLibraryConfiguration;
import com.welnemex.android.dashboard.usecase.ObserveAccountsViewStateUseCase;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.institutionlink.usecase.ObserveAccountInstitutionLinksUseCase;
import com.welnemex.android.sync.persistence.SyncStatusModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * As a Factory, this object is itself a Provider, so another factory can take it as one of its
 * Provider arguments.
 */
public final class DashboardDi_ObserveAccountsViewStateUseCaseFactory implements Factory<ObserveAccountsViewStateUseCase> {
  private final DashboardDi module;

  /**
   * The transaction-card factory in this package also takes a provider of this use case type. Each
   * factory holds its own reference and resolves it separately.
   */
  private final Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  private final Provider<SyncStatusModel> syncStatusModelProvider;

  /**
   * The configuration is obtained through a provider like the other inputs. It is therefore
   * fetched on each get() call, not when the factory is built.
   */
  private final Provider<BuildTimeLibraryConfiguration> buildTimeLibraryConfigurationProvider;

  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  private final Provider<ObserveAccountInstitutionLinksUseCase> observeAccountInstitutionLinksUseCaseProvider;

  public DashboardDi_ObserveAccountsViewStateUseCaseFactory(DashboardDi module,
      Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<BuildTimeLibraryConfiguration> buildTimeLibraryConfigurationProvider,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<ObserveAccountInstitutionLinksUseCase> observeAccountInstitutionLinksUseCaseProvider) {
    // Assigns without checking. Every provider must be non-null before get() runs, because get()
    // calls each of them.
    this.module = module;
    this.observeEnabledDisplayAccountsUseCaseProvider = observeEnabledDisplayAccountsUseCaseProvider;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
    this.buildTimeLibraryConfigurationProvider = buildTimeLibraryConfigurationProvider;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
    this.observeAccountInstitutionLinksUseCaseProvider = observeAccountInstitutionLinksUseCaseProvider;
  }

  @Override
  public ObserveAccountsViewStateUseCase get() {
    // Resolves the six providers in field order and passes them by position. The order must match
    // the parameter list of observeAccountsViewStateUseCase: for example, the sync status model
    // comes third, after the accounts use case and the institution source.
    return observeAccountsViewStateUseCase(module, observeEnabledDisplayAccountsUseCaseProvider.get(), institutionLocalDataSourceProvider.get(), syncStatusModelProvider.get(), buildTimeLibraryConfigurationProvider.get(), documentSettingsLocalDataSourceProvider.get(), observeAccountInstitutionLinksUseCaseProvider.get());
  }

  /**
   * Builds a new factory on each call. Two calls give two separate factories that share the same
   * provider references.
   */
  public static DashboardDi_ObserveAccountsViewStateUseCaseFactory create(DashboardDi module,
      Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<BuildTimeLibraryConfiguration> buildTimeLibraryConfigurationProvider,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<ObserveAccountInstitutionLinksUseCase> observeAccountInstitutionLinksUseCaseProvider) {
    return new DashboardDi_ObserveAccountsViewStateUseCaseFactory(module, observeEnabledDisplayAccountsUseCaseProvider, institutionLocalDataSourceProvider, syncStatusModelProvider, buildTimeLibraryConfigurationProvider, documentSettingsLocalDataSourceProvider, observeAccountInstitutionLinksUseCaseProvider);
  }

  /**
   * Lets a caller pass resolved dependencies directly. The result goes through
   * checkNotNullFromProvides, which turns a null return from the module into a
   * NullPointerException.
   */
  public static ObserveAccountsViewStateUseCase observeAccountsViewStateUseCase(DashboardDi instance,
      ObserveEnabledDisplayAccountsUseCase observeEnabledDisplayAccountsUseCase,
      InstitutionLocalDataSource institutionLocalDataSource,
      SyncStatusModel syncStatusModel,
      BuildTimeLibraryConfiguration buildTimeLibraryConfiguration,
      DocumentSettingsLocalDataSource documentSettingsLocalDataSource,
      ObserveAccountInstitutionLinksUseCase observeAccountInstitutionLinksUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.observeAccountsViewStateUseCase(observeEnabledDisplayAccountsUseCase, institutionLocalDataSource, syncStatusModel, buildTimeLibraryConfiguration, documentSettingsLocalDataSource, observeAccountInstitutionLinksUseCase));
  }
}
