/*
 * Provides the ObserveDashboardMessagesUseCase, the widest dashboard factory shown, which
 * DashboardDi builds from six inputs across the android and conversations packages: the
 * primary-institution observer, the messages observer, the alert local data source, the
 * conversations getter, and the institution-details observer and syncer. get() resolves the six
 * providers in that order, passes them straight into the module method, then null-checks the
 * result. No provider is touched before get(), and nothing is cached afterwards.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import com.welnemex.android.dashboard.usecase.ObserveDashboardMessagesUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.message.usecase.ObserveMessagesUseCase;
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase;
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase;
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardDi_ObserveDashboardMessagesUseCaseFactory implements Factory<ObserveDashboardMessagesUseCase> {
  private final DashboardDi module;

  /**
   * Resolved first; the same use-case type is requested by the card menu and card management
   * factories in this package.
   */
  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<ObserveMessagesUseCase> observeMessagesUseCaseProvider;

  /**
   * The only data source among the six inputs; the other five are use cases.
   */
  private final Provider<AlertLocalDataSource> alertLocalDataSourceProvider;

  private final Provider<GetConversationsUseCase> getConversationsUseCaseProvider;

  /**
   * Observing and syncing institution details come from separate providers, with the observer
   * resolved fifth and the syncer sixth.
   */
  private final Provider<ObserveInstitutionDetailsUseCase> observeInstitutionDetailsUseCaseProvider;

  private final Provider<SyncInstitutionDetailsUseCase> syncInstitutionDetailsUseCaseProvider;

  public DashboardDi_ObserveDashboardMessagesUseCaseFactory(DashboardDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<ObserveMessagesUseCase> observeMessagesUseCaseProvider, Provider<AlertLocalDataSource> alertLocalDataSourceProvider, Provider<GetConversationsUseCase> getConversationsUseCaseProvider, Provider<ObserveInstitutionDetailsUseCase> observeInstitutionDetailsUseCaseProvider, Provider<SyncInstitutionDetailsUseCase> syncInstitutionDetailsUseCaseProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.observeMessagesUseCaseProvider = observeMessagesUseCaseProvider;
    this.alertLocalDataSourceProvider = alertLocalDataSourceProvider;
    this.getConversationsUseCaseProvider = getConversationsUseCaseProvider;
    this.observeInstitutionDetailsUseCaseProvider = observeInstitutionDetailsUseCaseProvider;
    this.syncInstitutionDetailsUseCaseProvider = syncInstitutionDetailsUseCaseProvider;
  }

  @Override
  public ObserveDashboardMessagesUseCase get() {
    // If any provider throws, the remaining ones are not asked, since Java evaluates the arguments
    // left to right; a module method returning null instead fails in the static method below.
    return observeDashboardMessagesUseCase(module, observePrimaryInstitutionUseCaseProvider.get(), observeMessagesUseCaseProvider.get(), alertLocalDataSourceProvider.get(), getConversationsUseCaseProvider.get(), observeInstitutionDetailsUseCaseProvider.get(), syncInstitutionDetailsUseCaseProvider.get());
  }

  public static DashboardDi_ObserveDashboardMessagesUseCaseFactory create(DashboardDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<ObserveMessagesUseCase> observeMessagesUseCaseProvider, Provider<AlertLocalDataSource> alertLocalDataSourceProvider, Provider<GetConversationsUseCase> getConversationsUseCaseProvider, Provider<ObserveInstitutionDetailsUseCase> observeInstitutionDetailsUseCaseProvider, Provider<SyncInstitutionDetailsUseCase> syncInstitutionDetailsUseCaseProvider) {
    return new DashboardDi_ObserveDashboardMessagesUseCaseFactory(module, observePrimaryInstitutionUseCaseProvider, observeMessagesUseCaseProvider, alertLocalDataSourceProvider, getConversationsUseCaseProvider, observeInstitutionDetailsUseCaseProvider, syncInstitutionDetailsUseCaseProvider);
  }

  public static ObserveDashboardMessagesUseCase observeDashboardMessagesUseCase(DashboardDi instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, ObserveMessagesUseCase observeMessagesUseCase, AlertLocalDataSource alertLocalDataSource, GetConversationsUseCase getConversationsUseCase, ObserveInstitutionDetailsUseCase observeInstitutionDetailsUseCase, SyncInstitutionDetailsUseCase syncInstitutionDetailsUseCase) {
    // Callers holding all six dependencies can build the use case here without providers, and
    // still get a NullPointerException rather than a null result.
    return Preconditions.checkNotNullFromProvides(instance.observeDashboardMessagesUseCase(observePrimaryInstitutionUseCase, observeMessagesUseCase, alertLocalDataSource, getConversationsUseCase, observeInstitutionDetailsUseCase, syncInstitutionDetailsUseCase));
  }
}
