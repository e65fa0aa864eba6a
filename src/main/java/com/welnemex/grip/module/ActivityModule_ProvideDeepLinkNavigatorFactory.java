/*
 * Returns the DeepLinkNavigator from ActivityModule.provideDeepLinkNavigator. That method takes no
 * inputs, so only the module instance is stored.
 */
package com.welnemex.grip.module;

import com.welnemex.android.deeplink.navigation.DeepLinkNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideDeepLinkNavigatorFactory implements Factory<DeepLinkNavigator> {
  private final ActivityModule module;

  public ActivityModule_ProvideDeepLinkNavigatorFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public DeepLinkNavigator get() {
    return provideDeepLinkNavigator(module);
  }

  public static ActivityModule_ProvideDeepLinkNavigatorFactory create(ActivityModule module) {
    return new ActivityModule_ProvideDeepLinkNavigatorFactory(module);
  }

  public static DeepLinkNavigator provideDeepLinkNavigator(ActivityModule instance) {
    // The module returns a single shared object, so each call here yields that same navigator; a
    // null would raise NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkNavigator());
  }
}
