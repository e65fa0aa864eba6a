/*
 * Supplies a SyncDeviceAndRegistrationUseCase by forwarding eight dependencies to the matching
 * method on UseCaseModule. The constructor, or the static create method, stores the module and one
 * Provider per dependency without calling any of them. Each get call pulls a value from every
 * Provider in declaration order and hands them to the static helper. The helper calls the module
 * method and rejects a null result. The factory keeps no instance of its own, so whether callers
 * share one use case is decided by how the Providers and the binding are scoped, not here.
 */
package com.welnemex.grip.module;

import com.welnemex.android.device.network.DeviceApi;
import com.welnemex.android.device.persistence.DeviceProvider;
import com.welnemex.android.device.persistence.PushNotificationInfoProvider;
import com.welnemex.android.device.usecase.SyncDeviceAndRegistrationUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SyncDeviceAndRegistrationUseCaseFactory implements Factory<SyncDeviceAndRegistrationUseCase> {
  /**
   * Module whose syncDeviceAndRegistrationUseCase method builds the result; if it is null, get
   * fails with a NullPointerException when the helper dereferences it.
   */
  private final UseCaseModule module;

  private final Provider<DeviceApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<DeviceProvider> deviceProvider;

  private final Provider<PushNotificationInfoProvider> pushNotificationInfoProvider;

  /**
   * Time source handed to the use case; it is DateUtil's nested CurrentTimeProvider type, not
   * java.time.Clock as the payments factory uses.
   */
  private final Provider<DateUtil.CurrentTimeProvider> timeProvider;

  private final Provider<TokenLocalDataSource> tokenLocalDataSourceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only stores references; no Provider is queried here, so each dependency lookup is deferred
   * until get runs.
   */
  public UseCaseModule_SyncDeviceAndRegistrationUseCaseFactory(UseCaseModule module,
      Provider<DeviceApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<DeviceProvider> deviceProvider,
      Provider<PushNotificationInfoProvider> pushNotificationInfoProvider,
      Provider<DateUtil.CurrentTimeProvider> timeProvider,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.deviceProvider = deviceProvider;
    this.pushNotificationInfoProvider = pushNotificationInfoProvider;
    this.timeProvider = timeProvider;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SyncDeviceAndRegistrationUseCase get() {
    // Every call re-queries all eight Providers, so an unscoped dependency yields a new object for
    // each use case built, and the module method runs again each time.
    return syncDeviceAndRegistrationUseCase(module, apiProvider.get(), defaultApiErrorHandlerProvider.get(), requireCurrentUserUseCaseProvider.get(), deviceProvider.get(), pushNotificationInfoProvider.get(), timeProvider.get(), tokenLocalDataSourceProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static equivalent of the constructor; it performs no null checks on its arguments, so a null
   * Provider only shows up when get calls it.
   */
  public static UseCaseModule_SyncDeviceAndRegistrationUseCaseFactory create(UseCaseModule module,
      Provider<DeviceApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<DeviceProvider> deviceProvider,
      Provider<PushNotificationInfoProvider> pushNotificationInfoProvider,
      Provider<DateUtil.CurrentTimeProvider> timeProvider,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new UseCaseModule_SyncDeviceAndRegistrationUseCaseFactory(module, apiProvider, defaultApiErrorHandlerProvider, requireCurrentUserUseCaseProvider, deviceProvider, pushNotificationInfoProvider, timeProvider, tokenLocalDataSourceProvider, dispatchersProvider);
  }

  /**
   * Builds the use case from ready-made dependencies without Providers; instance is the module
   * whose method is invoked, and the remaining parameters map one-to-one onto that method's
   * arguments.
   */
  public static SyncDeviceAndRegistrationUseCase syncDeviceAndRegistrationUseCase(
      UseCaseModule instance, DeviceApi api, DefaultApiErrorHandler defaultApiErrorHandler,
      RequireCurrentUserUseCase requireCurrentUserUseCase, DeviceProvider deviceProvider,
      PushNotificationInfoProvider pushNotificationInfoProvider, DateUtil.CurrentTimeProvider timeProvider,
      TokenLocalDataSource tokenLocalDataSource, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null result fails here rather than later at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.syncDeviceAndRegistrationUseCase(api, defaultApiErrorHandler, requireCurrentUserUseCase, deviceProvider, pushNotificationInfoProvider, timeProvider, tokenLocalDataSource, dispatchers));
  }
}
