/*
 * Adapts the module's preferences method to a Factory: get() resolves a Context from
 * contextProvider, then the static method asks the module for that Context's default preferences
 * and fails on a null result. create() and the constructor just store the module and the provider.
 */
package com.welnemex.grip.di;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the default shared preferences from the Context resolved on each get(). No instance is kept here.
 */
public final class AppModule_ProvideDefaultSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDefaultSharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideDefaultSharedPreferences(module, contextProvider.get());
  }

  public static AppModule_ProvideDefaultSharedPreferencesFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideDefaultSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Static, so it can be called with any module and Context without building a factory; a null
   * from the module throws here.
   */
  public static SharedPreferences provideDefaultSharedPreferences(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultSharedPreferences(context));
  }
}
