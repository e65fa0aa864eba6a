/*
 * Supplies an FsccAccountSelectionViewModelFactory by delegating to the
 * accountSelectionViewModelFactory method of an FsccDi module. The four providers it holds are
 * resolved on each get() call in this order: selection-state use case, dispatcher provider,
 * in-memory credit card details repository, developer options manager. They are passed with the
 * module to the static method, which forwards them to the module and throws if the module returns
 * null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.fscc.persistence.InMemoryCreditCardDetailsRepository;
import com.welnemex.android.fscc.presentation.FsccAccountSelectionViewModelFactory;
import com.welnemex.android.fscc.usecase.ObserveFsccAccountSelectionStateUseCase;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FsccDi_AccountSelectionViewModelFactoryFactory implements Factory<FsccAccountSelectionViewModelFactory> {
  private final FsccDi module;

  private final Provider<ObserveFsccAccountSelectionStateUseCase> observeFsccAccountSelectionStateUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Provides the InMemoryCreditCardDetailsRepository that the module method receives under the
   * parameter name cache. Whether separate get() calls share one repository depends on how that
   * type is bound, not on this class.
   */
  private final Provider<InMemoryCreditCardDetailsRepository> inMemoryCacheProvider;

  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  public FsccDi_AccountSelectionViewModelFactoryFactory(FsccDi module,
      Provider<ObserveFsccAccountSelectionStateUseCase> observeFsccAccountSelectionStateUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<InMemoryCreditCardDetailsRepository> inMemoryCacheProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    this.module = module;
    this.observeFsccAccountSelectionStateUseCaseProvider = observeFsccAccountSelectionStateUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.inMemoryCacheProvider = inMemoryCacheProvider;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
  }

  @Override
  public FsccAccountSelectionViewModelFactory get() {
    // If any provider throws, the remaining providers and the module method are skipped, because
    // arguments are evaluated left to right.
    return accountSelectionViewModelFactory(module, observeFsccAccountSelectionStateUseCaseProvider.get(), dispatcherProvider.get(), inMemoryCacheProvider.get(), developerOptionsManagerProvider.get());
  }

  public static FsccDi_AccountSelectionViewModelFactoryFactory create(FsccDi module,
      Provider<ObserveFsccAccountSelectionStateUseCase> observeFsccAccountSelectionStateUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<InMemoryCreditCardDetailsRepository> inMemoryCacheProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    return new FsccDi_AccountSelectionViewModelFactoryFactory(module, observeFsccAccountSelectionStateUseCaseProvider, dispatcherProvider, inMemoryCacheProvider, developerOptionsManagerProvider);
  }

  public static FsccAccountSelectionViewModelFactory accountSelectionViewModelFactory(
      FsccDi instance,
      ObserveFsccAccountSelectionStateUseCase observeFsccAccountSelectionStateUseCase,
      DispatcherProvider dispatcher, InMemoryCreditCardDetailsRepository cache,
      DeveloperOptionsManager developerOptionsManager) {
    // A null from the module method becomes a NullPointerException here instead of a null factory.
    return Preconditions.checkNotNullFromProvides(instance.accountSelectionViewModelFactory(observeFsccAccountSelectionStateUseCase, dispatcher, cache, developerOptionsManager));
  }
}
