/*
 * Supplies the view model factory for editing the user's preferred name. The UserDi module builds
 * it from an update-preferred-name use case, a require-current-user use case and a dispatcher
 * provider. When get() runs, the providers are resolved in that order and their values go to the
 * static helper, which calls the module and throws NullPointerException on a null result. The
 * returned object is a factory, so its caller creates the view model later.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.presentation.EditPreferredNameViewModel;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.user.usecase.UpdatePreferredNameUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserDi_EditPreferredNameViewModelFactoryFactory implements Factory<EditPreferredNameViewModel.Factory> {
  /**
   * Module instance whose method builds the result; it is never replaced after construction.
   */
  private final UserDi module;

  private final Provider<UpdatePreferredNameUseCase> updatePreferredNameUseCaseProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public UserDi_EditPreferredNameViewModelFactoryFactory(UserDi module, Provider<UpdatePreferredNameUseCase> updatePreferredNameUseCaseProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.updatePreferredNameUseCaseProvider = updatePreferredNameUseCaseProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public EditPreferredNameViewModel.Factory get() {
    // Each call requests a new object from the module; this class keeps no result between calls.
    return editPreferredNameViewModelFactory(module, updatePreferredNameUseCaseProvider.get(), requireCurrentUserUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  public static UserDi_EditPreferredNameViewModelFactoryFactory create(UserDi module, Provider<UpdatePreferredNameUseCase> updatePreferredNameUseCaseProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new UserDi_EditPreferredNameViewModelFactoryFactory(module, updatePreferredNameUseCaseProvider, requireCurrentUserUseCaseProvider, dispatcherProviderProvider);
  }

  /**
   * Usable without a factory instance when the two use cases and the dispatcher provider are
   * already available.
   */
  public static EditPreferredNameViewModel.Factory editPreferredNameViewModelFactory(UserDi instance, UpdatePreferredNameUseCase updatePreferredNameUseCase, RequireCurrentUserUseCase requireCurrentUserUseCase, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.editPreferredNameViewModelFactory(updatePreferredNameUseCase, requireCurrentUserUseCase, dispatcherProvider));
  }
}
