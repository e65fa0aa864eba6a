/*
 * Supplies the view model factory for the switch-user bottom sheet. The UserDi module builds it
 * from a user profile manager, a user manager and a scheduler provider. get() resolves the three
 * providers in that order and passes their values to the static helper, which calls the module and
 * rejects a null result. Its threading dependency is a SchedulerProvider, whereas the other
 * factories in this package that take one use DispatcherProvider.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.persistence.UserProfileManager;
import com.welnemex.android.user.view.SwitchUserBottomSheetViewModel;
import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserDi_SwitchUserBottomSheetViewModelFactoryFactory implements Factory<SwitchUserBottomSheetViewModel.Factory> {
  private final UserDi module;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Fetched from its provider on every get(), like the two managers, so this class never holds on
   * to a scheduler provider itself.
   */
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public UserDi_SwitchUserBottomSheetViewModelFactoryFactory(UserDi module, Provider<UserProfileManager> userProfileManagerProvider, Provider<UserManager> userManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    this.module = module;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public SwitchUserBottomSheetViewModel.Factory get() {
    return switchUserBottomSheetViewModelFactory(module, userProfileManagerProvider.get(), userManagerProvider.get(), schedulerProviderProvider.get());
  }

  public static UserDi_SwitchUserBottomSheetViewModelFactoryFactory create(UserDi module, Provider<UserProfileManager> userProfileManagerProvider, Provider<UserManager> userManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new UserDi_SwitchUserBottomSheetViewModelFactoryFactory(module, userProfileManagerProvider, userManagerProvider, schedulerProviderProvider);
  }

  /**
   * Returns the module's object unchanged when it is non-null and throws NullPointerException
   * otherwise.
   */
  public static SwitchUserBottomSheetViewModel.Factory switchUserBottomSheetViewModelFactory(UserDi instance, UserProfileManager userProfileManager, UserManager userManager, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.switchUserBottomSheetViewModelFactory(userProfileManager, userManager, schedulerProvider));
  }
}
