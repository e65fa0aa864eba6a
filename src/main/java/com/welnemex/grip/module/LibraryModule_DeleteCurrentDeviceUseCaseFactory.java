/*
 * Builds a DeleteCurrentDeviceUseCase from a LibraryModule and two dependencies. On each get(),
 * the current-user use case and the device network service are resolved from their providers, left
 * to right, and passed to the static method. That method calls the module's
 * deleteCurrentDeviceUseCase and throws if the result is null. Whether repeated calls share
 * instances is decided by the providers and the module, not by this class.
 */
package com.welnemex.grip.module;

import com.welnemex.android.device.network.DeviceNetworkService;
import com.welnemex.android.device.usecase.DeleteCurrentDeviceUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibraryModule_DeleteCurrentDeviceUseCaseFactory implements Factory<DeleteCurrentDeviceUseCase> {
  private final LibraryModule module;

  /**
   * Source of the current-user use case. It is resolved before the network service because Java
   * evaluates arguments left to right.
   */
  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<DeviceNetworkService> deviceNetworkServiceProvider;

  public LibraryModule_DeleteCurrentDeviceUseCaseFactory(LibraryModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DeviceNetworkService> deviceNetworkServiceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.deviceNetworkServiceProvider = deviceNetworkServiceProvider;
  }

  @Override
  public DeleteCurrentDeviceUseCase get() {
    // Resolves both providers fresh on this call and passes them in the order the module method
    // declares.
    return deleteCurrentDeviceUseCase(module, requireCurrentUserUseCaseProvider.get(), deviceNetworkServiceProvider.get());
  }

  public static LibraryModule_DeleteCurrentDeviceUseCaseFactory create(LibraryModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DeviceNetworkService> deviceNetworkServiceProvider) {
    return new LibraryModule_DeleteCurrentDeviceUseCaseFactory(module, requireCurrentUserUseCaseProvider, deviceNetworkServiceProvider);
  }

  /**
   * Takes arguments that are already resolved, so a caller can build the use case without
   * providers. It applies the same null check as get().
   */
  public static DeleteCurrentDeviceUseCase deleteCurrentDeviceUseCase(LibraryModule instance, RequireCurrentUserUseCase requireCurrentUserUseCase, DeviceNetworkService deviceNetworkService) {
    return Preconditions.checkNotNullFromProvides(instance.deleteCurrentDeviceUseCase(requireCurrentUserUseCase, deviceNetworkService));
  }
}
