/*
 * Produces DevicesViewStateUseCase instances from a RequireCurrentUserUseCase, a
 * DeviceNetworkService and a DeviceProvider, and leaves the construction itself to
 * SettingsDi.devicesViewStateUseCase. Each get call resolves the three dependencies anew and asks
 * the module for a new use case. Whether repeated calls share objects depends on the providers
 * passed to the constructor, not on this class.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.device.network.DeviceNetworkService;
import com.welnemex.android.device.persistence.DeviceProvider;
import com.welnemex.android.settings.usecase.devices.DevicesViewStateUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_DevicesViewStateUseCaseFactory implements Factory<DevicesViewStateUseCase> {
  private final SettingsDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<DeviceNetworkService> deviceNetworkServiceProvider;

  /**
   * Holds a provider of DeviceProvider values; the doubled word comes from the type name
   * DeviceProvider plus the Provider suffix used on every field here.
   */
  private final Provider<DeviceProvider> deviceProviderProvider;

  public SettingsDi_DevicesViewStateUseCaseFactory(SettingsDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DeviceNetworkService> deviceNetworkServiceProvider, Provider<DeviceProvider> deviceProviderProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.deviceNetworkServiceProvider = deviceNetworkServiceProvider;
    this.deviceProviderProvider = deviceProviderProvider;
  }

  @Override
  public DevicesViewStateUseCase get() {
    return devicesViewStateUseCase(module, requireCurrentUserUseCaseProvider.get(), deviceNetworkServiceProvider.get(), deviceProviderProvider.get());
  }

  public static SettingsDi_DevicesViewStateUseCaseFactory create(SettingsDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DeviceNetworkService> deviceNetworkServiceProvider, Provider<DeviceProvider> deviceProviderProvider) {
    return new SettingsDi_DevicesViewStateUseCaseFactory(module, requireCurrentUserUseCaseProvider, deviceNetworkServiceProvider, deviceProviderProvider);
  }

  public static DevicesViewStateUseCase devicesViewStateUseCase(SettingsDi instance, RequireCurrentUserUseCase requireCurrentUserUseCase, DeviceNetworkService deviceNetworkService, DeviceProvider deviceProvider) {
    // checkNotNullFromProvides returns the module's value unchanged when it is non-null and throws
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(instance.devicesViewStateUseCase(requireCurrentUserUseCase, deviceNetworkService, deviceProvider));
  }
}
