/*
 * Produces the FsccImmediatePaymentViewModelFactory that FsccDi_FsccFragmentFactoryFactory takes
 * as its first input. get() resolves a DispatcherProvider, the initial-state use case, the
 * submit-payment use case and a DeveloperOptionsManager. It then hands them to
 * FsccDi.immediatePayViewModelFactory through the static immediatePayViewModelFactory method,
 * which rejects a null result. The initial-state use case type is the one
 * FsccDi_GetImmediatePaymentStateUseCaseFactory produces.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.fscc.presentation.FsccImmediatePaymentViewModelFactory;
import com.welnemex.android.fscc.usecase.GetInitialFsccStateUseCase;
import com.welnemex.android.fscc.usecase.SubmitImmediatePaymentUseCase;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FsccDi_ImmediatePayViewModelFactoryFactory implements Factory<FsccImmediatePaymentViewModelFactory> {
  private final FsccDi module;

  /**
   * A Provider whose get() yields a DispatcherProvider. The field and the type share a name, so
   * dispatcherProvider.get() in get() is the Provider call that returns the DispatcherProvider
   * itself.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<GetInitialFsccStateUseCase> getInitialFsccStateUseCaseProvider;

  private final Provider<SubmitImmediatePaymentUseCase> submitImmediatePaymentUseCaseProvider;

  /**
   * Supplies the DeveloperOptionsManager, which is passed last to the module method; none of the
   * other factories here take this type.
   */
  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  public FsccDi_ImmediatePayViewModelFactoryFactory(FsccDi module,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetInitialFsccStateUseCase> getInitialFsccStateUseCaseProvider,
      Provider<SubmitImmediatePaymentUseCase> submitImmediatePaymentUseCaseProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.getInitialFsccStateUseCaseProvider = getInitialFsccStateUseCaseProvider;
    this.submitImmediatePaymentUseCaseProvider = submitImmediatePaymentUseCaseProvider;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
  }

  @Override
  public FsccImmediatePaymentViewModelFactory get() {
    // Resolution order matches the module method's parameter order: dispatcher, initial state,
    // submit use case, developer options. Every call resolves all four again.
    return immediatePayViewModelFactory(module, dispatcherProvider.get(), getInitialFsccStateUseCaseProvider.get(), submitImmediatePaymentUseCaseProvider.get(), developerOptionsManagerProvider.get());
  }

  public static FsccDi_ImmediatePayViewModelFactoryFactory create(FsccDi module,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetInitialFsccStateUseCase> getInitialFsccStateUseCaseProvider,
      Provider<SubmitImmediatePaymentUseCase> submitImmediatePaymentUseCaseProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    return new FsccDi_ImmediatePayViewModelFactoryFactory(module, dispatcherProvider, getInitialFsccStateUseCaseProvider, submitImmediatePaymentUseCaseProvider, developerOptionsManagerProvider);
  }

  public static FsccImmediatePaymentViewModelFactory immediatePayViewModelFactory(FsccDi instance,
      DispatcherProvider dispatcherProvider, GetInitialFsccStateUseCase getInitialFsccStateUseCase,
      SubmitImmediatePaymentUseCase submitImmediatePaymentUseCase,
      DeveloperOptionsManager developerOptionsManager) {
    return Preconditions.checkNotNullFromProvides(instance.immediatePayViewModelFactory(dispatcherProvider, getInitialFsccStateUseCase, submitImmediatePaymentUseCase, developerOptionsManager));
  }
}
