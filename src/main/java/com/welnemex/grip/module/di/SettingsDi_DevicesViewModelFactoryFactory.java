/*
 * Builds DevicesViewModel.Factory objects by pulling a DevicesViewStateUseCase, a
 * DeleteDeviceUseCase and a DispatcherProvider from three providers and passing them to
 * SettingsDi.devicesViewModelFactory. The static devicesViewModelFactory method is the only place
 * the module is called. Both get and any caller that already holds the three values go through it.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.device.usecase.DeleteDeviceUseCase;
import com.welnemex.android.settings.presentation.devices.DevicesViewModel;
import com.welnemex.android.settings.usecase.devices.DevicesViewStateUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_DevicesViewModelFactoryFactory implements Factory<DevicesViewModel.Factory> {
  private final SettingsDi module;

  private final Provider<DevicesViewStateUseCase> useCaseProvider;

  private final Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public SettingsDi_DevicesViewModelFactoryFactory(SettingsDi module, Provider<DevicesViewStateUseCase> useCaseProvider, Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.deleteDeviceUseCaseProvider = deleteDeviceUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DevicesViewModel.Factory get() {
    // Java evaluates arguments left to right, so the use case provider is asked first; if any
    // provider throws, the module method is never reached.
    return devicesViewModelFactory(module, useCaseProvider.get(), deleteDeviceUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static SettingsDi_DevicesViewModelFactoryFactory create(SettingsDi module, Provider<DevicesViewStateUseCase> useCaseProvider, Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new SettingsDi_DevicesViewModelFactoryFactory(module, useCaseProvider, deleteDeviceUseCaseProvider, dispatchersProvider);
  }

  public static DevicesViewModel.Factory devicesViewModelFactory(SettingsDi instance, DevicesViewStateUseCase useCase, DeleteDeviceUseCase deleteDeviceUseCase, DispatcherProvider dispatchers) {
    // A null return from the module method is turned into a NullPointerException here, so it never
    // reaches the caller of get.
    return Preconditions.checkNotNullFromProvides(instance.devicesViewModelFactory(useCase, deleteDeviceUseCase, dispatchers));
  }
}
