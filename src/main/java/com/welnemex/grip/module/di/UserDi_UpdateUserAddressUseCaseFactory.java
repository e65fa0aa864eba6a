/*
 * Supplies an UpdateUserAddressUseCase by resolving four providers and passing the results to the
 * UserDi module's updateUserAddressUseCase method. The inputs are the current-user use case, the
 * user local data source, the profile network service and a DispatcherProvider. Nothing is
 * resolved until get(), and every get() resolves all four again and asks the module for a new
 * result. The static method checks that result for null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.network.UserProfileNetworkService;
import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.user.usecase.UpdateUserAddressUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDi_UpdateUserAddressUseCaseFactory implements Factory<UpdateUserAddressUseCase> {
  private final UserDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  /**
   * Provider of the UserProfileNetworkService, passed to the module as the third argument.
   */
  private final Provider<UserProfileNetworkService> serviceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public UserDi_UpdateUserAddressUseCaseFactory(UserDi module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<UserProfileNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.serviceProvider = serviceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UpdateUserAddressUseCase get() {
    // Providers are asked left to right: current user, local data source, network service,
    // dispatchers. A provider that throws stops the build before the module method is reached.
    return updateUserAddressUseCase(module, requireCurrentUserUseCaseProvider.get(), userLocalDataSourceProvider.get(), serviceProvider.get(), dispatchersProvider.get());
  }

  public static UserDi_UpdateUserAddressUseCaseFactory create(UserDi module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<UserProfileNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new UserDi_UpdateUserAddressUseCaseFactory(module, requireCurrentUserUseCaseProvider, userLocalDataSourceProvider, serviceProvider, dispatchersProvider);
  }

  /**
   * Use this directly when all four dependencies are already at hand. A null from the module
   * method turns into a NullPointerException from checkNotNullFromProvides.
   */
  public static UpdateUserAddressUseCase updateUserAddressUseCase(UserDi instance,
      RequireCurrentUserUseCase requireCurrentUserUseCase, UserLocalDataSource userLocalDataSource,
      UserProfileNetworkService service, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.updateUserAddressUseCase(requireCurrentUserUseCase, userLocalDataSource, service, dispatchers));
  }
}
