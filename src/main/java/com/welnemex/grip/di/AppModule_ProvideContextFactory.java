/*
 * Turns the module's provideContext into a Factory the component can call: get() takes the
 * application from its provider and passes it, with the module, to the static provideContext,
 * which calls the module method and checks its result.
 */
package com.welnemex.grip.di;

import android.content.Context;
import com.welnemex.grip.GripApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands out the application as the Context, asking the module again on each get().
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<GripApplication> applicationProvider;

  public AppModule_ProvideContextFactory(AppModule module, Provider<GripApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static AppModule_ProvideContextFactory create(AppModule module, Provider<GripApplication> applicationProvider) {
    return new AppModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(AppModule instance, GripApplication application) {
    // checkNotNullFromProvides throws if the module returns null, since this binding is not marked
    // nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
