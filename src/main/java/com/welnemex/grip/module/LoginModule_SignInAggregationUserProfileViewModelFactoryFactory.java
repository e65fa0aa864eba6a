/*
 * Supplies a SignInAggregationUserProfileViewModelFactory by resolving four user use cases and a
 * DispatcherProvider on each get and passing them to
 * LoginModule.signInAggregationUserProfileViewModelFactory. The constructor and create only store
 * references, so nothing is resolved until get. The static method performs the module call,
 * rejects a null result and can be called directly with resolved instances.
 */
package com.welnemex.grip.module;

import com.welnemex.android.user.usecase.ProfilePhotoInfoUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase;
import com.welnemex.android.user.usecase.UpdateUserProfileUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.grip.user.profile.SignInAggregationUserProfileViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_SignInAggregationUserProfileViewModelFactoryFactory implements Factory<SignInAggregationUserProfileViewModelFactory> {
  private final LoginModule module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * The field is named updateProfileUseCaseProvider while its type is UpdateUserProfileUseCase; it
   * feeds the updateProfileUseCase parameter.
   */
  private final Provider<UpdateUserProfileUseCase> updateProfileUseCaseProvider;

  private final Provider<UpdateUserProfilePhotoUseCase> updateUserProfilePhotoUseCaseProvider;

  private final Provider<ProfilePhotoInfoUseCase> profilePhotoInfoUseCaseProvider;

  /**
   * Supplies the DispatcherProvider that is passed as dispatchers, the last argument to the module
   * method.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public LoginModule_SignInAggregationUserProfileViewModelFactoryFactory(LoginModule module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<UpdateUserProfileUseCase> updateProfileUseCaseProvider,
      Provider<UpdateUserProfilePhotoUseCase> updateUserProfilePhotoUseCaseProvider,
      Provider<ProfilePhotoInfoUseCase> profilePhotoInfoUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    // Only stores the module and the five providers; nothing is resolved yet, so a failing binding
    // shows up at the first get instead.
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.updateProfileUseCaseProvider = updateProfileUseCaseProvider;
    this.updateUserProfilePhotoUseCaseProvider = updateUserProfilePhotoUseCaseProvider;
    this.profilePhotoInfoUseCaseProvider = profilePhotoInfoUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SignInAggregationUserProfileViewModelFactory get() {
    // Each call resolves all five providers left to right and asks the module again, so two calls
    // can yield two separate objects unless the module or the providers reuse instances.
    return signInAggregationUserProfileViewModelFactory(module, requireCurrentUserUseCaseProvider.get(), updateProfileUseCaseProvider.get(), updateUserProfilePhotoUseCaseProvider.get(), profilePhotoInfoUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static LoginModule_SignInAggregationUserProfileViewModelFactoryFactory create(
      LoginModule module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<UpdateUserProfileUseCase> updateProfileUseCaseProvider,
      Provider<UpdateUserProfilePhotoUseCase> updateUserProfilePhotoUseCaseProvider,
      Provider<ProfilePhotoInfoUseCase> profilePhotoInfoUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    // Equivalent to calling the constructor with the same arguments in the same order.
    return new LoginModule_SignInAggregationUserProfileViewModelFactoryFactory(module, requireCurrentUserUseCaseProvider, updateProfileUseCaseProvider, updateUserProfilePhotoUseCaseProvider, profilePhotoInfoUseCaseProvider, dispatchersProvider);
  }

  /**
   * Static entry point taking resolved instances; get routes through it, so the null check lives
   * in one place.
   */
  public static SignInAggregationUserProfileViewModelFactory signInAggregationUserProfileViewModelFactory(
      LoginModule instance, RequireCurrentUserUseCase requireCurrentUserUseCase,
      UpdateUserProfileUseCase updateProfileUseCase,
      UpdateUserProfilePhotoUseCase updateUserProfilePhotoUseCase,
      ProfilePhotoInfoUseCase profilePhotoInfoUseCase, DispatcherProvider dispatchers) {
    // Throws NullPointerException when the module returns null, so no null factory reaches the
    // code that asked for one.
    return Preconditions.checkNotNullFromProvides(instance.signInAggregationUserProfileViewModelFactory(requireCurrentUserUseCase, updateProfileUseCase, updateUserProfilePhotoUseCase, profilePhotoInfoUseCase, dispatchers));
  }
}
