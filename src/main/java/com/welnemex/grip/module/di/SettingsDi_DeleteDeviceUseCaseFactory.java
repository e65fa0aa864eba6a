/*
 * Assembles a DeleteDeviceUseCase by passing a RequireCurrentUserUseCase and a
 * DeviceNetworkService to SettingsDi.deleteDeviceUseCase. The constructor only records the module
 * and both providers. get() resolves the current-user use case first, then the device network
 * service, and hands both to the module.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.device.network.DeviceNetworkService;
import com.welnemex.android.device.usecase.DeleteDeviceUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_DeleteDeviceUseCaseFactory implements Factory<DeleteDeviceUseCase> {
  private final SettingsDi module;

  /**
   * Supplies the current-user use case; it is resolved once per get() call.
   */
  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<DeviceNetworkService> deviceNetworkServiceProvider;

  public SettingsDi_DeleteDeviceUseCaseFactory(SettingsDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DeviceNetworkService> deviceNetworkServiceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.deviceNetworkServiceProvider = deviceNetworkServiceProvider;
  }

  @Override
  public DeleteDeviceUseCase get() {
    // No instance is cached, so each request runs the module method again with freshly resolved
    // dependencies.
    return deleteDeviceUseCase(module, requireCurrentUserUseCaseProvider.get(), deviceNetworkServiceProvider.get());
  }

  public static SettingsDi_DeleteDeviceUseCaseFactory create(SettingsDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DeviceNetworkService> deviceNetworkServiceProvider) {
    return new SettingsDi_DeleteDeviceUseCaseFactory(module, requireCurrentUserUseCaseProvider, deviceNetworkServiceProvider);
  }

  public static DeleteDeviceUseCase deleteDeviceUseCase(SettingsDi instance, RequireCurrentUserUseCase requireCurrentUserUseCase, DeviceNetworkService deviceNetworkService) {
    // Lets code that already holds both dependencies bypass the providers. A null module result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.deleteDeviceUseCase(requireCurrentUserUseCase, deviceNetworkService));
  }
}
