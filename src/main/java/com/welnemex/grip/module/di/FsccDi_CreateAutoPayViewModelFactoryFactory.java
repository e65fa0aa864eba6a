/*
 * Supplies a CreateAutoPayViewModelFactory by delegating to createAutoPayViewModelFactory on an
 * FsccDi module. Its inputs are a CreateAutoPayUseCase, a GetInitialFsccStateUseCase and a
 * DispatcherProvider. Each is resolved from its provider when get() runs and passed, with the
 * module, through the static method, which checks the module's result for null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.fscc.presentation.CreateAutoPayViewModelFactory;
import com.welnemex.android.fscc.usecase.CreateAutoPayUseCase;
import com.welnemex.android.fscc.usecase.GetInitialFsccStateUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FsccDi_CreateAutoPayViewModelFactoryFactory implements Factory<CreateAutoPayViewModelFactory> {
  private final FsccDi module;

  private final Provider<CreateAutoPayUseCase> createAutoPayUseCaseProvider;

  private final Provider<GetInitialFsccStateUseCase> getInitialFsccStateUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public FsccDi_CreateAutoPayViewModelFactoryFactory(FsccDi module,
      Provider<CreateAutoPayUseCase> createAutoPayUseCaseProvider,
      Provider<GetInitialFsccStateUseCase> getInitialFsccStateUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.createAutoPayUseCaseProvider = createAutoPayUseCaseProvider;
    this.getInitialFsccStateUseCaseProvider = getInitialFsccStateUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CreateAutoPayViewModelFactory get() {
    // Resolving createAutoPayUseCaseProvider here may in turn run whatever binding supplies that
    // use case. Side effects therefore follow the argument order: use case, initial-state use
    // case, dispatcher.
    return createAutoPayViewModelFactory(module, createAutoPayUseCaseProvider.get(), getInitialFsccStateUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static FsccDi_CreateAutoPayViewModelFactoryFactory create(FsccDi module,
      Provider<CreateAutoPayUseCase> createAutoPayUseCaseProvider,
      Provider<GetInitialFsccStateUseCase> getInitialFsccStateUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new FsccDi_CreateAutoPayViewModelFactoryFactory(module, createAutoPayUseCaseProvider, getInitialFsccStateUseCaseProvider, dispatcherProvider);
  }

  public static CreateAutoPayViewModelFactory createAutoPayViewModelFactory(FsccDi instance,
      CreateAutoPayUseCase createAutoPayUseCase,
      GetInitialFsccStateUseCase getInitialFsccStateUseCase, DispatcherProvider dispatcher) {
    // Same null rule as the other factories: a null return from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createAutoPayViewModelFactory(createAutoPayUseCase, getInitialFsccStateUseCase, dispatcher));
  }
}
