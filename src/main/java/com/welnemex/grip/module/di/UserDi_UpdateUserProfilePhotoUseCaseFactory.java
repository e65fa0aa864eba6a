/*
 * Supplies UpdateUserProfilePhotoUseCase objects by resolving five dependencies, including a
 * current-time source, and passing them to UserDi's updateUserProfilePhotoUseCase method. Building
 * the factory only records the module and the providers. Each get() resolves all of them afresh
 * and goes through the static helper, which rejects a null result. The static helper can also be
 * called directly with ready-made instances, which bypasses the providers entirely.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.network.UserProfileNetworkService;
import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDi_UpdateUserProfilePhotoUseCaseFactory implements Factory<UpdateUserProfilePhotoUseCase> {
  private final UserDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  private final Provider<UserProfileNetworkService> serviceProvider;

  /**
   * Source of the clock passed to the use case; it is read once for each get() on this factory.
   */
  private final Provider<DateUtil.CurrentTimeProvider> currentTimeProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public UserDi_UpdateUserProfilePhotoUseCaseFactory(UserDi module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<UserProfileNetworkService> serviceProvider,
      Provider<DateUtil.CurrentTimeProvider> currentTimeProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.serviceProvider = serviceProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UpdateUserProfilePhotoUseCase get() {
    // The providers are queried left to right in the order of the helper's parameters, and no
    // result is kept between calls. The number and order of the arguments here must match the
    // helper's signature, so adding a dependency means changing the field list, the constructor,
    // create and this line together.
    return updateUserProfilePhotoUseCase(module, requireCurrentUserUseCaseProvider.get(), userLocalDataSourceProvider.get(), serviceProvider.get(), currentTimeProvider.get(), dispatchersProvider.get());
  }

  public static UserDi_UpdateUserProfilePhotoUseCaseFactory create(UserDi module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<UserProfileNetworkService> serviceProvider,
      Provider<DateUtil.CurrentTimeProvider> currentTimeProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    // Has the same effect as the constructor.
    return new UserDi_UpdateUserProfilePhotoUseCaseFactory(module, requireCurrentUserUseCaseProvider, userLocalDataSourceProvider, serviceProvider, currentTimeProvider, dispatchersProvider);
  }

  public static UpdateUserProfilePhotoUseCase updateUserProfilePhotoUseCase(UserDi instance,
      RequireCurrentUserUseCase requireCurrentUserUseCase, UserLocalDataSource userLocalDataSource,
      UserProfileNetworkService service, DateUtil.CurrentTimeProvider currentTimeProvider,
      DispatcherProvider dispatchers) {
    // Throws a NullPointerException if the module method returns null, because this binding is not
    // declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.updateUserProfilePhotoUseCase(requireCurrentUserUseCase, userLocalDataSource, service, currentTimeProvider, dispatchers));
  }
}
