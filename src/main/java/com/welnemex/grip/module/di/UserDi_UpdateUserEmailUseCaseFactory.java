/*
 * Supplies an UpdateUserEmailUseCase from the same four kinds of dependency as the address
 * factory. Those are the current-user use case, the user local data source, the profile network
 * service and a DispatcherProvider. get() resolves each provider on every call and passes the
 * results to the UserDi module's updateUserEmailUseCase method. This class caches nothing, and all
 * building goes through the static method, which rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.network.UserProfileNetworkService;
import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.user.usecase.UpdateUserEmailUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDi_UpdateUserEmailUseCaseFactory implements Factory<UpdateUserEmailUseCase> {
  private final UserDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  /**
   * Provider of the UserProfileNetworkService, forwarded as the module method's third argument.
   */
  private final Provider<UserProfileNetworkService> serviceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public UserDi_UpdateUserEmailUseCaseFactory(UserDi module,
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
  public UpdateUserEmailUseCase get() {
    // Left-to-right evaluation fixes the order in which the providers are asked. If one throws,
    // the providers after it are skipped and no use case is built.
    return updateUserEmailUseCase(module, requireCurrentUserUseCaseProvider.get(), userLocalDataSourceProvider.get(), serviceProvider.get(), dispatchersProvider.get());
  }

  public static UserDi_UpdateUserEmailUseCaseFactory create(UserDi module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<UserProfileNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new UserDi_UpdateUserEmailUseCaseFactory(module, requireCurrentUserUseCaseProvider, userLocalDataSourceProvider, serviceProvider, dispatchersProvider);
  }

  /**
   * Passes the four dependencies to the module unchanged and in order. A null result makes
   * checkNotNullFromProvides throw instead of returning.
   */
  public static UpdateUserEmailUseCase updateUserEmailUseCase(UserDi instance,
      RequireCurrentUserUseCase requireCurrentUserUseCase, UserLocalDataSource userLocalDataSource,
      UserProfileNetworkService service, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.updateUserEmailUseCase(requireCurrentUserUseCase, userLocalDataSource, service, dispatchers));
  }
}
