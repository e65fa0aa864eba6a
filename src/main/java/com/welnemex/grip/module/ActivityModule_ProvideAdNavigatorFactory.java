/*
 * Hands out the AdNavigator from ActivityModule.provideAdNavigator. That method takes no inputs,
 * so the factory holds only the module.
 */
package com.welnemex.grip.module;

import com.welnemex.android.dashboard.navigation.AdNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideAdNavigatorFactory implements Factory<AdNavigator> {
  private final ActivityModule module;

  public ActivityModule_ProvideAdNavigatorFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AdNavigator get() {
    return provideAdNavigator(module);
  }

  public static ActivityModule_ProvideAdNavigatorFactory create(ActivityModule module) {
    return new ActivityModule_ProvideAdNavigatorFactory(module);
  }

  public static AdNavigator provideAdNavigator(ActivityModule instance) {
    // A null from the module raises NullPointerException here; otherwise each call returns
    // whatever object the module yields.
    return Preconditions.checkNotNullFromProvides(instance.provideAdNavigator());
  }
}
