/*
 * Adapts GripLibMiscModule.provideShouldCollectAnalytics to Dagger's Factory interface. get()
 * resolves the GripLibApplication, and the static helper calls the module, which returns true only
 * when the app is neither a test run nor a debug build.
 */
package com.welnemex.grip.module;

import com.welnemex.grip.GripLibApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GripLibMiscModule_ProvideShouldCollectAnalyticsFactory implements Factory<Boolean> {
  private final GripLibMiscModule module;

  private final Provider<GripLibApplication> applicationProvider;

  public GripLibMiscModule_ProvideShouldCollectAnalyticsFactory(GripLibMiscModule module, Provider<GripLibApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Boolean get() {
    // Reads both application flags again on every call; this class caches no result.
    return provideShouldCollectAnalytics(module, applicationProvider.get());
  }

  public static GripLibMiscModule_ProvideShouldCollectAnalyticsFactory create(GripLibMiscModule module, Provider<GripLibApplication> applicationProvider) {
    return new GripLibMiscModule_ProvideShouldCollectAnalyticsFactory(module, applicationProvider);
  }

  public static Boolean provideShouldCollectAnalytics(GripLibMiscModule instance, GripLibApplication application) {
    // The Kotlin result is non-null, so checkNotNullFromProvides passes it through boxed.
    return Preconditions.checkNotNullFromProvides(instance.provideShouldCollectAnalytics(application));
  }
}
