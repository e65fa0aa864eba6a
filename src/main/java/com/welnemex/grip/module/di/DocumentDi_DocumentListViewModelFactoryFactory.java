/*
 * Supplies a DocumentListViewModel.Factory by resolving nine providers and passing their values to
 * DocumentDi.documentListViewModelFactory. The inputs are document observation by date, both
 * settings get use cases, refresh, download, the file cache, the primary institution lookup, the
 * accounts lookup and dispatchers. get() resolves the providers, then the static
 * documentListViewModelFactory has the module build the factory and rejects null. Nothing is
 * stored, so each get() resolves all nine again and builds anew.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.GetAccountsUseCase;
import com.welnemex.android.document.persistence.DocumentFileCache;
import com.welnemex.android.document.presentation.DocumentListViewModel;
import com.welnemex.android.document.usecase.DownloadDocumentUseCase;
import com.welnemex.android.document.usecase.GetDocumentSettingsUseCase;
import com.welnemex.android.document.usecase.GetInstitutionDocumentSettingsUseCase;
import com.welnemex.android.document.usecase.ObserveDocumentsForAccountsByDateUseCase;
import com.welnemex.android.document.usecase.RefreshDocumentsUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Ten fields, the module plus nine providers, all of which are read only inside get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentDi_DocumentListViewModelFactoryFactory implements Factory<DocumentListViewModel.Factory> {
  private final DocumentDi module;

  private final Provider<ObserveDocumentsForAccountsByDateUseCase> observeDocumentsForAccountsByDateUseCaseProvider;

  // Institution and document settings are read through one-shot get use cases here, not through
  // the observe use cases the enrollment screen receives.
  private final Provider<GetInstitutionDocumentSettingsUseCase> getInstitutionDocumentSettingsProvider;

  private final Provider<GetDocumentSettingsUseCase> getDocumentSettingsProvider;

  private final Provider<RefreshDocumentsUseCase> refreshDocumentsUseCaseProvider;

  private final Provider<DownloadDocumentUseCase> downloadDocumentUseCaseProvider;

  // Asked once per get(), which gives this view model factory its own cache instance, apart from
  // the one held inside the download use case.
  private final Provider<DocumentFileCache> documentFileCacheProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  // Takes the module and nine providers in the module method's parameter order; create mirrors
  // this signature exactly.
  public DocumentDi_DocumentListViewModelFactoryFactory(DocumentDi module, Provider<ObserveDocumentsForAccountsByDateUseCase> observeDocumentsForAccountsByDateUseCaseProvider, Provider<GetInstitutionDocumentSettingsUseCase> getInstitutionDocumentSettingsProvider, Provider<GetDocumentSettingsUseCase> getDocumentSettingsProvider, Provider<RefreshDocumentsUseCase> refreshDocumentsUseCaseProvider, Provider<DownloadDocumentUseCase> downloadDocumentUseCaseProvider, Provider<DocumentFileCache> documentFileCacheProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<GetAccountsUseCase> getAccountsUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeDocumentsForAccountsByDateUseCaseProvider = observeDocumentsForAccountsByDateUseCaseProvider;
    this.getInstitutionDocumentSettingsProvider = getInstitutionDocumentSettingsProvider;
    this.getDocumentSettingsProvider = getDocumentSettingsProvider;
    this.refreshDocumentsUseCaseProvider = refreshDocumentsUseCaseProvider;
    this.downloadDocumentUseCaseProvider = downloadDocumentUseCaseProvider;
    this.documentFileCacheProvider = documentFileCacheProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.getAccountsUseCaseProvider = getAccountsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DocumentListViewModel.Factory get() {
    // Providers are resolved left to right, so the download use case, with the file cache it is
    // built with, is resolved before documentFileCacheProvider is asked for this factory's own
    // cache. If any provider throws, the rest are skipped and no factory is built.
    return documentListViewModelFactory(module, observeDocumentsForAccountsByDateUseCaseProvider.get(), getInstitutionDocumentSettingsProvider.get(), getDocumentSettingsProvider.get(), refreshDocumentsUseCaseProvider.get(), downloadDocumentUseCaseProvider.get(), documentFileCacheProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), getAccountsUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static DocumentDi_DocumentListViewModelFactoryFactory create(DocumentDi module, Provider<ObserveDocumentsForAccountsByDateUseCase> observeDocumentsForAccountsByDateUseCaseProvider, Provider<GetInstitutionDocumentSettingsUseCase> getInstitutionDocumentSettingsProvider, Provider<GetDocumentSettingsUseCase> getDocumentSettingsProvider, Provider<RefreshDocumentsUseCase> refreshDocumentsUseCaseProvider, Provider<DownloadDocumentUseCase> downloadDocumentUseCaseProvider, Provider<DocumentFileCache> documentFileCacheProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<GetAccountsUseCase> getAccountsUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    // Static counterpart of the constructor with the same ten arguments.
    return new DocumentDi_DocumentListViewModelFactoryFactory(module, observeDocumentsForAccountsByDateUseCaseProvider, getInstitutionDocumentSettingsProvider, getDocumentSettingsProvider, refreshDocumentsUseCaseProvider, downloadDocumentUseCaseProvider, documentFileCacheProvider, requirePrimaryInstitutionUseCaseProvider, getAccountsUseCaseProvider, dispatchersProvider);
  }

  public static DocumentListViewModel.Factory documentListViewModelFactory(DocumentDi instance, ObserveDocumentsForAccountsByDateUseCase observeDocumentsForAccountsByDateUseCase, GetInstitutionDocumentSettingsUseCase getInstitutionDocumentSettings, GetDocumentSettingsUseCase getDocumentSettings, RefreshDocumentsUseCase refreshDocumentsUseCase, DownloadDocumentUseCase downloadDocumentUseCase, DocumentFileCache documentFileCache, RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase, GetAccountsUseCase getAccountsUseCase, DispatcherProvider dispatchers) {
    // Accepts resolved instances, so the cache passed here need not be the one inside the download
    // use case. checkNotNullFromProvides raises NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.documentListViewModelFactory(observeDocumentsForAccountsByDateUseCase, getInstitutionDocumentSettings, getDocumentSettings, refreshDocumentsUseCase, downloadDocumentUseCase, documentFileCache, requirePrimaryInstitutionUseCase, getAccountsUseCase, dispatchers));
  }
}
