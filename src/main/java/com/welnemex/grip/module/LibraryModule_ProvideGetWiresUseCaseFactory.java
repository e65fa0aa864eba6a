/*
 * Supplies a GetWiresUseCase from a RequireCurrentUserUseCase and a WireNetworkService, the type
 * that LibraryModule_ProvideWireNetworkServiceFactory supplies. get() pulls one value from each
 * provider, passes them with the LibraryModule to the static method, and receives the module's
 * result after a null check. The module and the providers are the only stored state.
 */
package com.welnemex.grip.module;

import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.wire.legacy.network.WireNetworkService;
import com.welnemex.android.wire.legacy.usecase.GetWiresUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_ProvideGetWiresUseCaseFactory implements Factory<GetWiresUseCase> {
  private final LibraryModule module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<WireNetworkService> wireNetworkServiceProvider;

  public LibraryModule_ProvideGetWiresUseCaseFactory(LibraryModule module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<WireNetworkService> wireNetworkServiceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.wireNetworkServiceProvider = wireNetworkServiceProvider;
  }

  @Override
  public GetWiresUseCase get() {
    // The user use case is evaluated before the wire service. An exception from either provider
    // ends the call before the module is reached.
    return provideGetWiresUseCase(module, requireCurrentUserUseCaseProvider.get(), wireNetworkServiceProvider.get());
  }

  public static LibraryModule_ProvideGetWiresUseCaseFactory create(LibraryModule module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<WireNetworkService> wireNetworkServiceProvider) {
    return new LibraryModule_ProvideGetWiresUseCaseFactory(module, requireCurrentUserUseCaseProvider, wireNetworkServiceProvider);
  }

  public static GetWiresUseCase provideGetWiresUseCase(LibraryModule instance,
      RequireCurrentUserUseCase requireCurrentUserUseCase,
      WireNetworkService wireNetworkService) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetWiresUseCase(requireCurrentUserUseCase, wireNetworkService));
  }
}
