/*
 * Builds the use case that fetches the user's phone numbers from a require-current-user use case,
 * a user profile network service and a dispatcher provider, all passed to the UserDi module. get()
 * resolves the three providers left to right, then the static helper calls the module and guards
 * against a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.network.UserProfileNetworkService;
import com.welnemex.android.user.usecase.GetUserPhoneNumbersUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserDi_GetUserPhoneNumbersUseCaseFactory implements Factory<GetUserPhoneNumbersUseCase> {
  private final UserDi module;

  /**
   * The three providers have distinct types, so the compiler catches any provider passed in the
   * wrong position.
   */
  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<UserProfileNetworkService> serviceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public UserDi_GetUserPhoneNumbersUseCaseFactory(UserDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<UserProfileNetworkService> serviceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.serviceProvider = serviceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetUserPhoneNumbersUseCase get() {
    return getUserPhoneNumbersUseCase(module, requireCurrentUserUseCaseProvider.get(), serviceProvider.get(), dispatchersProvider.get());
  }

  public static UserDi_GetUserPhoneNumbersUseCaseFactory create(UserDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<UserProfileNetworkService> serviceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new UserDi_GetUserPhoneNumbersUseCaseFactory(module, requireCurrentUserUseCaseProvider, serviceProvider, dispatchersProvider);
  }

  /**
   * Builds the use case from dependencies that are ready, without providers; a null module
   * reference throws NullPointerException when its method is called.
   */
  public static GetUserPhoneNumbersUseCase getUserPhoneNumbersUseCase(UserDi instance, RequireCurrentUserUseCase requireCurrentUserUseCase, UserProfileNetworkService service, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.getUserPhoneNumbersUseCase(requireCurrentUserUseCase, service, dispatchers));
  }
}
