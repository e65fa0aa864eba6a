/*
 * Supplies a DocumentFragmentFactory from DocumentDi, handing over the four screen view model
 * factory providers as providers. get() calls get() on none of them, so building the fragment
 * factory builds none of the routing, enrollment, disclosure or list factories or their use cases.
 * The module wraps each provider before passing it on to DocumentFragmentFactory.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.di.DocumentFragmentFactory;
import com.welnemex.android.document.presentation.DocumentDisclosureViewModel;
import com.welnemex.android.document.presentation.DocumentEnrollmentViewModel;
import com.welnemex.android.document.presentation.DocumentListViewModel;
import com.welnemex.android.document.presentation.DocumentRoutingViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Keeps the four providers unresolved for the life of this object; they are forwarded as they are
 * on each get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentDi_DocumentFragmentFactoryFactory implements Factory<DocumentFragmentFactory> {
  private final DocumentDi module;

  private final Provider<DocumentRoutingViewModel.Factory> documentRoutingViewModelFactoryProvider;

  private final Provider<DocumentEnrollmentViewModel.Factory> documentEnrollmentViewModelFactoryProvider;

  private final Provider<DocumentDisclosureViewModel.Factory> documentDisclosureViewModelFactoryProvider;

  private final Provider<DocumentListViewModel.Factory> documentListViewModelFactoryProvider;

  public DocumentDi_DocumentFragmentFactoryFactory(DocumentDi module, Provider<DocumentRoutingViewModel.Factory> documentRoutingViewModelFactoryProvider, Provider<DocumentEnrollmentViewModel.Factory> documentEnrollmentViewModelFactoryProvider, Provider<DocumentDisclosureViewModel.Factory> documentDisclosureViewModelFactoryProvider, Provider<DocumentListViewModel.Factory> documentListViewModelFactoryProvider) {
    this.module = module;
    this.documentRoutingViewModelFactoryProvider = documentRoutingViewModelFactoryProvider;
    this.documentEnrollmentViewModelFactoryProvider = documentEnrollmentViewModelFactoryProvider;
    this.documentDisclosureViewModelFactoryProvider = documentDisclosureViewModelFactoryProvider;
    this.documentListViewModelFactoryProvider = documentListViewModelFactoryProvider;
  }

  @Override
  public DocumentFragmentFactory get() {
    // Passes the Provider objects themselves, not their values. Each screen factory is built only
    // when downstream code calls get() on its provider, and, since those module bindings are
    // unscoped, every such call builds a new one.
    return documentFragmentFactory(module, documentRoutingViewModelFactoryProvider, documentEnrollmentViewModelFactoryProvider, documentDisclosureViewModelFactoryProvider, documentListViewModelFactoryProvider);
  }

  public static DocumentDi_DocumentFragmentFactoryFactory create(DocumentDi module, Provider<DocumentRoutingViewModel.Factory> documentRoutingViewModelFactoryProvider, Provider<DocumentEnrollmentViewModel.Factory> documentEnrollmentViewModelFactoryProvider, Provider<DocumentDisclosureViewModel.Factory> documentDisclosureViewModelFactoryProvider, Provider<DocumentListViewModel.Factory> documentListViewModelFactoryProvider) {
    return new DocumentDi_DocumentFragmentFactoryFactory(module, documentRoutingViewModelFactoryProvider, documentEnrollmentViewModelFactoryProvider, documentDisclosureViewModelFactoryProvider, documentListViewModelFactoryProvider);
  }

  public static DocumentFragmentFactory documentFragmentFactory(DocumentDi instance, Provider<DocumentRoutingViewModel.Factory> documentRoutingViewModelFactory, Provider<DocumentEnrollmentViewModel.Factory> documentEnrollmentViewModelFactory, Provider<DocumentDisclosureViewModel.Factory> documentDisclosureViewModelFactory, Provider<DocumentListViewModel.Factory> documentListViewModelFactory) {
    // Takes providers rather than instances, so a caller of this static method must supply
    // Provider objects too. A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.documentFragmentFactory(documentRoutingViewModelFactory, documentEnrollmentViewModelFactory, documentDisclosureViewModelFactory, documentListViewModelFactory));
  }
}
