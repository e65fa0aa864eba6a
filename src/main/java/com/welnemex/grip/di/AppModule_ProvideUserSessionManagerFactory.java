/*
 * Adapts provideUserSessionManager to a Factory. Each get() resolves the user manager, the
 * application and the preferences from their providers, then the static method passes them to the
 * module and throws if the module returns null. Any reuse of one manager comes from the component
 * around this factory.
 */
package com.welnemex.grip.di;

import android.content.SharedPreferences;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.UserSessionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the UserSessionManager from the user manager, the application and the default shared preferences.
 */
public final class AppModule_ProvideUserSessionManagerFactory implements Factory<UserSessionManager> {
  private final AppModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<GripApplication> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvideUserSessionManagerFactory(AppModule module, Provider<UserManager> userManagerProvider, Provider<GripApplication> applicationProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserSessionManager get() {
    // Arguments are evaluated left to right, so the providers are resolved in this order; if one
    // throws, the later ones and the module are not reached.
    return provideUserSessionManager(module, userManagerProvider.get(), applicationProvider.get(), sharedPreferencesProvider.get());
  }

  public static AppModule_ProvideUserSessionManagerFactory create(AppModule module, Provider<UserManager> userManagerProvider, Provider<GripApplication> applicationProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideUserSessionManagerFactory(module, userManagerProvider, applicationProvider, sharedPreferencesProvider);
  }

  public static UserSessionManager provideUserSessionManager(AppModule instance, UserManager userManager, GripApplication application, SharedPreferences sharedPreferences) {
    // The argument order must match the module method's parameters; each has a different type, so
    // a swap would not compile.
    return Preconditions.checkNotNullFromProvides(instance.provideUserSessionManager(userManager, application, sharedPreferences));
  }
}
