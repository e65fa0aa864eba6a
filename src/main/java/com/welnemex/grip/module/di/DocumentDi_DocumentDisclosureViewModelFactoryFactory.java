/*
 * Supplies a DocumentDisclosureViewModel.Factory by resolving a get-disclosure use case, an
 * accept-disclosure use case and a DispatcherProvider and passing them to
 * DocumentDi.documentDisclosureViewModelFactory. get() resolves the providers, and the static
 * documentDisclosureViewModelFactory calls the module and rejects null. No result is kept, and the
 * module method constructs a new factory on each call, so every get() returns a fresh object.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.presentation.DocumentDisclosureViewModel;
import com.welnemex.android.document.usecase.AcceptDocumentDisclosureUseCase;
import com.welnemex.android.document.usecase.GetDocumentDisclosureUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds only the module and unresolved providers, so nothing is built when this object is
 * constructed.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentDi_DocumentDisclosureViewModelFactoryFactory implements Factory<DocumentDisclosureViewModel.Factory> {
  private final DocumentDi module;

  private final Provider<GetDocumentDisclosureUseCase> getDocumentDisclosureUseCaseProvider;

  private final Provider<AcceptDocumentDisclosureUseCase> acceptDocumentDisclosureUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  // The providers are only stored here and first dereferenced in get(), so a null provider would
  // fail there rather than at construction.
  public DocumentDi_DocumentDisclosureViewModelFactoryFactory(DocumentDi module, Provider<GetDocumentDisclosureUseCase> getDocumentDisclosureUseCaseProvider, Provider<AcceptDocumentDisclosureUseCase> acceptDocumentDisclosureUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getDocumentDisclosureUseCaseProvider = getDocumentDisclosureUseCaseProvider;
    this.acceptDocumentDisclosureUseCaseProvider = acceptDocumentDisclosureUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DocumentDisclosureViewModel.Factory get() {
    // Resolution order is the get use case, then the accept use case, then the dispatchers. A
    // provider that throws stops the later ones from being asked, and no factory is built.
    return documentDisclosureViewModelFactory(module, getDocumentDisclosureUseCaseProvider.get(), acceptDocumentDisclosureUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static DocumentDi_DocumentDisclosureViewModelFactoryFactory create(DocumentDi module, Provider<GetDocumentDisclosureUseCase> getDocumentDisclosureUseCaseProvider, Provider<AcceptDocumentDisclosureUseCase> acceptDocumentDisclosureUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new DocumentDi_DocumentDisclosureViewModelFactoryFactory(module, getDocumentDisclosureUseCaseProvider, acceptDocumentDisclosureUseCaseProvider, dispatchersProvider);
  }

  public static DocumentDisclosureViewModel.Factory documentDisclosureViewModelFactory(DocumentDi instance, GetDocumentDisclosureUseCase getDocumentDisclosureUseCase, AcceptDocumentDisclosureUseCase acceptDocumentDisclosureUseCase, DispatcherProvider dispatchers) {
    // Takes already-resolved instances, so a caller holding them can build the factory without
    // providers. A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.documentDisclosureViewModelFactory(getDocumentDisclosureUseCase, acceptDocumentDisclosureUseCase, dispatchers));
  }
}
