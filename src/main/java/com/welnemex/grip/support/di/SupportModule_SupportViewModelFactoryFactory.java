/*
 * Supplies a SupportViewModelFactory to the dependency graph. It pulls six collaborators from
 * their providers and hands them, together with a SupportModule, to that module's
 * supportViewModelFactory method. The graph builds this object through create and then calls get
 * whenever a SupportViewModelFactory is needed. The static supportViewModelFactory method holds
 * the single construction step, so get and any direct caller build the object the same way.
 * Nothing is cached here, so each get call asks every provider again and calls the module again.
 */
package com.welnemex.grip.support.di;

import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeDetector;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase;
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase;
import com.welnemex.grip.support.presentation.SupportViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_SupportViewModelFactoryFactory implements Factory<SupportViewModelFactory> {
  /**
   * Kept exactly as given with no check, so a null module only fails later, with a
   * NullPointerException, when get reaches the module call.
   */
  private final SupportModule module;

  /**
   * The providers are stored unresolved and read only inside get, so constructing this object
   * never makes any use case, dispatcher or detector exist.
   */
  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<SyncInstitutionDetailsUseCase> syncInstitutionDetailsUseCaseProvider;

  private final Provider<ObserveInstitutionDetailsUseCase> observeInstitutionDetailsUseCaseProvider;

  private final Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<DarkModeDetector> darkModeDetectorProvider;

  public SupportModule_SupportViewModelFactoryFactory(SupportModule module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SyncInstitutionDetailsUseCase> syncInstitutionDetailsUseCaseProvider,
      Provider<ObserveInstitutionDetailsUseCase> observeInstitutionDetailsUseCaseProvider,
      Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<DarkModeDetector> darkModeDetectorProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.syncInstitutionDetailsUseCaseProvider = syncInstitutionDetailsUseCaseProvider;
    this.observeInstitutionDetailsUseCaseProvider = observeInstitutionDetailsUseCaseProvider;
    this.createNewConversationUseCaseProvider = createNewConversationUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.darkModeDetectorProvider = darkModeDetectorProvider;
  }

  @Override
  public SupportViewModelFactory get() {
    return supportViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), syncInstitutionDetailsUseCaseProvider.get(), observeInstitutionDetailsUseCaseProvider.get(), createNewConversationUseCaseProvider.get(), dispatchersProvider.get(), darkModeDetectorProvider.get());
  }

  /**
   * Static entry point that adds no checks and no caching, so two calls give two separate objects
   * that share the same providers.
   */
  public static SupportModule_SupportViewModelFactoryFactory create(SupportModule module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SyncInstitutionDetailsUseCase> syncInstitutionDetailsUseCaseProvider,
      Provider<ObserveInstitutionDetailsUseCase> observeInstitutionDetailsUseCaseProvider,
      Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<DarkModeDetector> darkModeDetectorProvider) {
    return new SupportModule_SupportViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, syncInstitutionDetailsUseCaseProvider, observeInstitutionDetailsUseCaseProvider, createNewConversationUseCaseProvider, dispatchersProvider, darkModeDetectorProvider);
  }

  /**
   * Works on already-resolved values, so it can be called without providers, for example with
   * hand-made use cases. The module's return value passes through checkNotNullFromProvides, which
   * throws a NullPointerException if the module returned null, so get never hands out null.
   */
  public static SupportViewModelFactory supportViewModelFactory(SupportModule instance,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      SyncInstitutionDetailsUseCase syncInstitutionDetailsUseCase,
      ObserveInstitutionDetailsUseCase observeInstitutionDetailsUseCase,
      CreateNewConversationUseCase createNewConversationUseCase, DispatcherProvider dispatchers,
      DarkModeDetector darkModeDetector) {
    return Preconditions.checkNotNullFromProvides(instance.supportViewModelFactory(observePrimaryInstitutionUseCase, syncInstitutionDetailsUseCase, observeInstitutionDetailsUseCase, createNewConversationUseCase, dispatchers, darkModeDetector));
  }
}
