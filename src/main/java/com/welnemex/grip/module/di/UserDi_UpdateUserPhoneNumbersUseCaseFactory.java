/*
 * Supplies UpdateUserPhoneNumbersUseCase objects by handing four resolved dependencies to UserDi's
 * updateUserPhoneNumbersUseCase method. The constructor and create only store the module and the
 * providers, and no dependency is resolved until get() runs. Each get() pulls every provider again
 * and goes through the static helper, so a null returned by the module fails at that point rather
 * than later in the code that uses the result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.network.UserProfileNetworkService;
import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.user.usecase.UpdateUserPhoneNumbersUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDi_UpdateUserPhoneNumbersUseCaseFactory implements Factory<UpdateUserPhoneNumbersUseCase> {
  /**
   * The module whose method actually builds the use case; it is reused on every get() call.
   */
  private final UserDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  private final Provider<UserProfileNetworkService> serviceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public UserDi_UpdateUserPhoneNumbersUseCaseFactory(UserDi module,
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
  public UpdateUserPhoneNumbersUseCase get() {
    // Arguments are evaluated left to right, so the providers are queried in parameter order.
    // Nothing is cached here, so two get() calls lead to two module calls.
    return updateUserPhoneNumbersUseCase(module, requireCurrentUserUseCaseProvider.get(), userLocalDataSourceProvider.get(), serviceProvider.get(), dispatchersProvider.get());
  }

  public static UserDi_UpdateUserPhoneNumbersUseCaseFactory create(UserDi module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<UserProfileNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    // Has the same effect as the constructor.
    return new UserDi_UpdateUserPhoneNumbersUseCaseFactory(module, requireCurrentUserUseCaseProvider, userLocalDataSourceProvider, serviceProvider, dispatchersProvider);
  }

  public static UpdateUserPhoneNumbersUseCase updateUserPhoneNumbersUseCase(UserDi instance,
      RequireCurrentUserUseCase requireCurrentUserUseCase, UserLocalDataSource userLocalDataSource,
      UserProfileNetworkService service, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null use case.
    return Preconditions.checkNotNullFromProvides(instance.updateUserPhoneNumbersUseCase(requireCurrentUserUseCase, userLocalDataSource, service, dispatchers));
  }
}
