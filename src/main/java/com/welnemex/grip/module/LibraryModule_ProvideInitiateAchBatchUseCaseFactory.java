/*
 * Supplies an InitiateAchBatchUseCase from a RequireCurrentUserUseCase and an
 * AchBatchNetworkService. Its shape matches the other ACH batch use-case factories in this
 * package, but it routes to its own LibraryModule method. Each get() asks both providers, calls
 * the module through the static method, and rejects null. Nothing is cached, so repeated get()
 * calls repeat the whole sequence.
 */
package com.welnemex.grip.module;

import com.welnemex.android.ach.legacy.network.AchBatchNetworkService;
import com.welnemex.android.ach.legacy.usecase.InitiateAchBatchUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_ProvideInitiateAchBatchUseCaseFactory implements Factory<InitiateAchBatchUseCase> {
  private final LibraryModule module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<AchBatchNetworkService> achBatchNetworkServiceProvider;

  public LibraryModule_ProvideInitiateAchBatchUseCaseFactory(LibraryModule module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<AchBatchNetworkService> achBatchNetworkServiceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.achBatchNetworkServiceProvider = achBatchNetworkServiceProvider;
  }

  @Override
  public InitiateAchBatchUseCase get() {
    // Provider lookups happen in argument order: the current-user use case first, then the network
    // service.
    return provideInitiateAchBatchUseCase(module, requireCurrentUserUseCaseProvider.get(), achBatchNetworkServiceProvider.get());
  }

  public static LibraryModule_ProvideInitiateAchBatchUseCaseFactory create(LibraryModule module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<AchBatchNetworkService> achBatchNetworkServiceProvider) {
    return new LibraryModule_ProvideInitiateAchBatchUseCaseFactory(module, requireCurrentUserUseCaseProvider, achBatchNetworkServiceProvider);
  }

  public static InitiateAchBatchUseCase provideInitiateAchBatchUseCase(LibraryModule instance,
      RequireCurrentUserUseCase requireCurrentUserUseCase,
      AchBatchNetworkService achBatchNetworkService) {
    // The static method can be called with values the caller already holds. The null check turns a
    // null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInitiateAchBatchUseCase(requireCurrentUserUseCase, achBatchNetworkService));
  }
}
