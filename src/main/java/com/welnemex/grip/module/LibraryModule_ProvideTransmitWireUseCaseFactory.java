/*
 * Supplies a TransmitWireUseCase from a RequireCurrentUserUseCase and a WireNetworkService. It has
 * the same inputs as the wire-listing factory in this package but uses a different LibraryModule
 * method. get() resolves both providers, forwards them to the static method, and that method calls
 * the module and checks for null. Only the module and the providers are held.
 */
package com.welnemex.grip.module;

import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.wire.legacy.network.WireNetworkService;
import com.welnemex.android.wire.legacy.usecase.TransmitWireUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_ProvideTransmitWireUseCaseFactory implements Factory<TransmitWireUseCase> {
  private final LibraryModule module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<WireNetworkService> wireNetworkServiceProvider;

  public LibraryModule_ProvideTransmitWireUseCaseFactory(LibraryModule module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<WireNetworkService> wireNetworkServiceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.wireNetworkServiceProvider = wireNetworkServiceProvider;
  }

  @Override
  public TransmitWireUseCase get() {
    // Each call asks both providers afresh, the user use case first and then the wire service.
    return provideTransmitWireUseCase(module, requireCurrentUserUseCaseProvider.get(), wireNetworkServiceProvider.get());
  }

  public static LibraryModule_ProvideTransmitWireUseCaseFactory create(LibraryModule module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<WireNetworkService> wireNetworkServiceProvider) {
    return new LibraryModule_ProvideTransmitWireUseCaseFactory(module, requireCurrentUserUseCaseProvider, wireNetworkServiceProvider);
  }

  public static TransmitWireUseCase provideTransmitWireUseCase(LibraryModule instance,
      RequireCurrentUserUseCase requireCurrentUserUseCase,
      WireNetworkService wireNetworkService) {
    // Throws NullPointerException if the module method returns null, so dependents never receive a
    // null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideTransmitWireUseCase(requireCurrentUserUseCase, wireNetworkService));
  }
}
