/*
 * Supplies a DocumentEnrollmentViewModel.Factory from six dependencies: two settings observers,
 * the current-user lookup, an accounts observer, the account document settings updater and a
 * DispatcherProvider. get() resolves all six providers and hands them to the static
 * documentEnrollmentViewModelFactory. That method calls
 * DocumentDi.documentEnrollmentViewModelFactory and rejects a null result. Nothing is cached, and
 * the module constructs a new factory on each call, so every get() yields a fresh object.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveAccountsUseCase;
import com.welnemex.android.document.presentation.DocumentEnrollmentViewModel;
import com.welnemex.android.document.usecase.ObserveDocumentSettingsDataUseCase;
import com.welnemex.android.document.usecase.ObserveInstitutionDocumentSettingsUseCase;
import com.welnemex.android.document.usecase.UpdateAccountDocumentSettingsUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentDi_DocumentEnrollmentViewModelFactoryFactory implements Factory<DocumentEnrollmentViewModel.Factory> {
  // Module whose documentEnrollmentViewModelFactory does the building; the field is final and only
  // read in get().
  private final DocumentDi module;

  private final Provider<ObserveDocumentSettingsDataUseCase> observeDocumentSettingsDataUseCaseProvider;

  private final Provider<ObserveInstitutionDocumentSettingsUseCase> observeInstitutionDocumentSettingsUseCaseProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider;

  private final Provider<UpdateAccountDocumentSettingsUseCase> updateAccountDocumentSettingsUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  // Stores the providers in the order the module method declares its parameters, which is also the
  // order get() resolves them in.
  public DocumentDi_DocumentEnrollmentViewModelFactoryFactory(DocumentDi module, Provider<ObserveDocumentSettingsDataUseCase> observeDocumentSettingsDataUseCaseProvider, Provider<ObserveInstitutionDocumentSettingsUseCase> observeInstitutionDocumentSettingsUseCaseProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider, Provider<UpdateAccountDocumentSettingsUseCase> updateAccountDocumentSettingsUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeDocumentSettingsDataUseCaseProvider = observeDocumentSettingsDataUseCaseProvider;
    this.observeInstitutionDocumentSettingsUseCaseProvider = observeInstitutionDocumentSettingsUseCaseProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.observeAccountsUseCaseProvider = observeAccountsUseCaseProvider;
    this.updateAccountDocumentSettingsUseCaseProvider = updateAccountDocumentSettingsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DocumentEnrollmentViewModel.Factory get() {
    // Resolves, in order, settings data, institution settings, current user, accounts, the update
    // use case and dispatchers. If any provider throws, the later ones are not asked and the
    // module is never called, so no partial factory exists.
    return documentEnrollmentViewModelFactory(module, observeDocumentSettingsDataUseCaseProvider.get(), observeInstitutionDocumentSettingsUseCaseProvider.get(), requireCurrentUserUseCaseProvider.get(), observeAccountsUseCaseProvider.get(), updateAccountDocumentSettingsUseCaseProvider.get(), dispatchersProvider.get());
  }

  // Static counterpart of the constructor, taking the same seven arguments, the module followed by
  // six providers, in the same order.
  public static DocumentDi_DocumentEnrollmentViewModelFactoryFactory create(DocumentDi module, Provider<ObserveDocumentSettingsDataUseCase> observeDocumentSettingsDataUseCaseProvider, Provider<ObserveInstitutionDocumentSettingsUseCase> observeInstitutionDocumentSettingsUseCaseProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider, Provider<UpdateAccountDocumentSettingsUseCase> updateAccountDocumentSettingsUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new DocumentDi_DocumentEnrollmentViewModelFactoryFactory(module, observeDocumentSettingsDataUseCaseProvider, observeInstitutionDocumentSettingsUseCaseProvider, requireCurrentUserUseCaseProvider, observeAccountsUseCaseProvider, updateAccountDocumentSettingsUseCaseProvider, dispatchersProvider);
  }

  public static DocumentEnrollmentViewModel.Factory documentEnrollmentViewModelFactory(DocumentDi instance, ObserveDocumentSettingsDataUseCase observeDocumentSettingsDataUseCase, ObserveInstitutionDocumentSettingsUseCase observeInstitutionDocumentSettingsUseCase, RequireCurrentUserUseCase requireCurrentUserUseCase, ObserveAccountsUseCase observeAccountsUseCase, UpdateAccountDocumentSettingsUseCase updateAccountDocumentSettingsUseCase, DispatcherProvider dispatchers) {
    // Calls the module directly with resolved dependencies, so a caller that already holds the six
    // instances can skip the providers. checkNotNullFromProvides raises NullPointerException if
    // the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.documentEnrollmentViewModelFactory(observeDocumentSettingsDataUseCase, observeInstitutionDocumentSettingsUseCase, requireCurrentUserUseCase, observeAccountsUseCase, updateAccountDocumentSettingsUseCase, dispatchers));
  }
}
