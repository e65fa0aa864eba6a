/*
 * Supplies SyncCredentialsViewModel.Factory from PasswordModule. get resolves the application,
 * user manager, sync helper and scheduler providers at once. It wraps the PasswordService provider
 * in DoubleCheck.lazy instead, so the service is created only when the built factory first calls
 * get on that Lazy. The result passes the same Preconditions null check as the module's other
 * provides methods.
 */
package com.welnemex.grip.password;

import com.welnemex.android.password.usecase.PasswordService;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.GripApplication;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PasswordModule_SyncCredentialsViewModelFactoryFactory implements Factory<SyncCredentialsViewModel.Factory> {
  /**
   * The module whose syncCredentialsViewModelFactory method is called on every get.
   */
  private final PasswordModule module;

  private final Provider<GripApplication> applicationProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Kept as a Provider rather than a Lazy, so each get can wrap it in a new Lazy.
   */
  private final Provider<PasswordService> passwordServiceProvider;

  private final Provider<SyncUtil> syncUtilProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public PasswordModule_SyncCredentialsViewModelFactoryFactory(PasswordModule module, Provider<GripApplication> applicationProvider, Provider<UserManager> userManagerProvider, Provider<PasswordService> passwordServiceProvider, Provider<SyncUtil> syncUtilProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userManagerProvider = userManagerProvider;
    this.passwordServiceProvider = passwordServiceProvider;
    this.syncUtilProvider = syncUtilProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public SyncCredentialsViewModel.Factory get() {
    // Each get makes a new Lazy, so two factories built here do not share one memoized
    // PasswordService unless the service's own binding is scoped.
    return syncCredentialsViewModelFactory(module, applicationProvider.get(), userManagerProvider.get(), DoubleCheck.lazy(passwordServiceProvider), syncUtilProvider.get(), schedulerProviderProvider.get());
  }

  /**
   * A static entry point with the same effect as the constructor.
   */
  public static PasswordModule_SyncCredentialsViewModelFactoryFactory create(PasswordModule module, Provider<GripApplication> applicationProvider, Provider<UserManager> userManagerProvider, Provider<PasswordService> passwordServiceProvider, Provider<SyncUtil> syncUtilProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new PasswordModule_SyncCredentialsViewModelFactoryFactory(module, applicationProvider, userManagerProvider, passwordServiceProvider, syncUtilProvider, schedulerProviderProvider);
  }

  /**
   * Takes a ready Lazy rather than a Provider, matching the type of the module method's parameter.
   */
  public static SyncCredentialsViewModel.Factory syncCredentialsViewModelFactory(PasswordModule instance, GripApplication application, UserManager userManager, Lazy<PasswordService> passwordService, SyncUtil syncUtil, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.syncCredentialsViewModelFactory(application, userManager, passwordService, syncUtil, schedulerProvider));
  }
}
