/*
 * Builds an UpdateUserProfileUseCase by handing four dependencies to the UserDi module's
 * updateUserProfileUseCase method. The constructor and create() only store the module and four
 * providers, so nothing is resolved until get() runs. get() asks each provider in argument order
 * and passes the results on. Two of the inputs, UserLocalDataSource and UserProfileNetworkService,
 * are the types that UserDi_UserLocalDataSourceFactory and UserDi_UserProfileNetworkServiceFactory
 * produce.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.network.UserProfileNetworkService;
import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.user.usecase.UpdateUserProfileUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserDi_UpdateUserProfileUseCaseFactory implements Factory<UpdateUserProfileUseCase> {
  private final UserDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  private final Provider<UserProfileNetworkService> networkServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public UserDi_UpdateUserProfileUseCaseFactory(UserDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<UserLocalDataSource> userLocalDataSourceProvider, Provider<UserProfileNetworkService> networkServiceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public UpdateUserProfileUseCase get() {
    // Every call queries all four providers again and calls the module method again. Java
    // evaluates the arguments left to right, so if one provider throws, the providers after it are
    // not asked and the module method is never reached.
    return updateUserProfileUseCase(module, requireCurrentUserUseCaseProvider.get(), userLocalDataSourceProvider.get(), networkServiceProvider.get(), dispatcherProviderProvider.get());
  }

  public static UserDi_UpdateUserProfileUseCaseFactory create(UserDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<UserLocalDataSource> userLocalDataSourceProvider, Provider<UserProfileNetworkService> networkServiceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new UserDi_UpdateUserProfileUseCaseFactory(module, requireCurrentUserUseCaseProvider, userLocalDataSourceProvider, networkServiceProvider, dispatcherProviderProvider);
  }

  /**
   * Lets a caller that already holds the four values skip the providers. checkNotNullFromProvides
   * throws a NullPointerException if the module method returns null, so callers never receive null
   * from here.
   */
  public static UpdateUserProfileUseCase updateUserProfileUseCase(UserDi instance, RequireCurrentUserUseCase requireCurrentUserUseCase, UserLocalDataSource userLocalDataSource, UserProfileNetworkService networkService, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.updateUserProfileUseCase(requireCurrentUserUseCase, userLocalDataSource, networkService, dispatcherProvider));
  }
}
