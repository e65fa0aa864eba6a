/*
 * Supplies SignOutViewModel.Factory to the graph. get() reads the application and the UserManager
 * from stored providers and passes them to SecurityModule.signOutViewModelFactory, while the
 * static signOutViewModelFactory makes that module call directly with given values.
 */
package com.welnemex.grip.module;

import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.signout.SignOutViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecurityModule_SignOutViewModelFactoryFactory implements Factory<SignOutViewModel.Factory> {
  private final SecurityModule module;

  private final Provider<GripApplication> applicationProvider;

  private final Provider<UserManager> userManagerProvider;

  public SecurityModule_SignOutViewModelFactoryFactory(SecurityModule module, Provider<GripApplication> applicationProvider, Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Nothing is cached here, so two get() calls make two module calls and, given the module's
   * constructor call, yield two distinct factories.
   */
  @Override
  public SignOutViewModel.Factory get() {
    return signOutViewModelFactory(module, applicationProvider.get(), userManagerProvider.get());
  }

  public static SecurityModule_SignOutViewModelFactoryFactory create(SecurityModule module, Provider<GripApplication> applicationProvider, Provider<UserManager> userManagerProvider) {
    return new SecurityModule_SignOutViewModelFactoryFactory(module, applicationProvider, userManagerProvider);
  }

  /**
   * A null return from the module is turned into a NullPointerException instead of being passed
   * on.
   */
  public static SignOutViewModel.Factory signOutViewModelFactory(SecurityModule instance, GripApplication application, UserManager userManager) {
    return Preconditions.checkNotNullFromProvides(instance.signOutViewModelFactory(application, userManager));
  }
}
