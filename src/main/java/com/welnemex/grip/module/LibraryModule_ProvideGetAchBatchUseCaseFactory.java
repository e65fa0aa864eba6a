/*
 * Supplies a GetAchBatchUseCase built from a RequireCurrentUserUseCase and an
 * AchBatchNetworkService, the same type that LibraryModule_ProvideAchBatchNetworkServiceFactory
 * supplies. get() asks both providers, then the LibraryModule, then checks the result for null.
 * The class holds only the module and the two providers.
 */
package com.welnemex.grip.module;

import com.welnemex.android.ach.legacy.network.AchBatchNetworkService;
import com.welnemex.android.ach.legacy.usecase.GetAchBatchUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_ProvideGetAchBatchUseCaseFactory implements Factory<GetAchBatchUseCase> {
  private final LibraryModule module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<AchBatchNetworkService> achBatchNetworkServiceProvider;

  public LibraryModule_ProvideGetAchBatchUseCaseFactory(LibraryModule module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<AchBatchNetworkService> achBatchNetworkServiceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.achBatchNetworkServiceProvider = achBatchNetworkServiceProvider;
  }

  @Override
  public GetAchBatchUseCase get() {
    // The current-user use case is resolved before the network service because of left-to-right
    // argument evaluation. A failure in the first provider means the second is never asked.
    return provideGetAchBatchUseCase(module, requireCurrentUserUseCaseProvider.get(), achBatchNetworkServiceProvider.get());
  }

  public static LibraryModule_ProvideGetAchBatchUseCaseFactory create(LibraryModule module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<AchBatchNetworkService> achBatchNetworkServiceProvider) {
    return new LibraryModule_ProvideGetAchBatchUseCaseFactory(module, requireCurrentUserUseCaseProvider, achBatchNetworkServiceProvider);
  }

  public static GetAchBatchUseCase provideGetAchBatchUseCase(LibraryModule instance,
      RequireCurrentUserUseCase requireCurrentUserUseCase,
      AchBatchNetworkService achBatchNetworkService) {
    // A null from the module raises NullPointerException here, not at the point where the use case
    // is later used.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAchBatchUseCase(requireCurrentUserUseCase, achBatchNetworkService));
  }
}
