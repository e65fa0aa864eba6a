/*
 * Supplies a GetAchBatchesUseCase from a RequireCurrentUserUseCase and an AchBatchNetworkService.
 * It takes the same inputs as the single-batch factory in this package but calls a different
 * LibraryModule method. get() resolves both providers in order, forwards the values to the static
 * method, and that method rejects a null result. No value is kept between calls.
 */
package com.welnemex.grip.module;

import com.welnemex.android.ach.legacy.network.AchBatchNetworkService;
import com.welnemex.android.ach.legacy.usecase.GetAchBatchesUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_ProvideGetAchBatchesUseCaseFactory implements Factory<GetAchBatchesUseCase> {
  private final LibraryModule module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<AchBatchNetworkService> achBatchNetworkServiceProvider;

  public LibraryModule_ProvideGetAchBatchesUseCaseFactory(LibraryModule module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<AchBatchNetworkService> achBatchNetworkServiceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.achBatchNetworkServiceProvider = achBatchNetworkServiceProvider;
  }

  @Override
  public GetAchBatchesUseCase get() {
    // Both dependencies are fetched again on every call, so the module receives whatever the
    // providers return at that moment.
    return provideGetAchBatchesUseCase(module, requireCurrentUserUseCaseProvider.get(), achBatchNetworkServiceProvider.get());
  }

  public static LibraryModule_ProvideGetAchBatchesUseCaseFactory create(LibraryModule module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<AchBatchNetworkService> achBatchNetworkServiceProvider) {
    return new LibraryModule_ProvideGetAchBatchesUseCaseFactory(module, requireCurrentUserUseCaseProvider, achBatchNetworkServiceProvider);
  }

  public static GetAchBatchesUseCase provideGetAchBatchesUseCase(LibraryModule instance,
      RequireCurrentUserUseCase requireCurrentUserUseCase,
      AchBatchNetworkService achBatchNetworkService) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAchBatchesUseCase(requireCurrentUserUseCase, achBatchNetworkService));
  }
}
