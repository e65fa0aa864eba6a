/*
 * Adapts provideUserManager to a Factory: get() pulls preferences from sharedPreferencesProvider
 * and lets the static method build the manager through the module, throwing if the module gives
 * back null.
 */
package com.welnemex.grip.di;

import android.content.SharedPreferences;
import com.welnemex.android.user.persistence.UserManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the UserManager from the default shared preferences; the component keeps the single instance.
 */
public final class AppModule_ProvideUserManagerFactory implements Factory<UserManager> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvideUserManagerFactory(AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserManager get() {
    // Each call builds a fresh SharedPreferencesUserManager through the module; one shared
    // instance comes only from how the component wraps this factory.
    return provideUserManager(module, sharedPreferencesProvider.get());
  }

  public static AppModule_ProvideUserManagerFactory create(AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideUserManagerFactory(module, sharedPreferencesProvider);
  }

  /**
   * Static entry point for callers that already hold the module and the preferences.
   */
  public static UserManager provideUserManager(AppModule instance, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserManager(sharedPreferences));
  }
}
