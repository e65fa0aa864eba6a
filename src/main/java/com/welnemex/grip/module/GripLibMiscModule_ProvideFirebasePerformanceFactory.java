/*
 * Exposes GripLibMiscModule.provideFirebasePerformance as a Dagger Factory. get() reads the
 * analytics flag from its Boolean provider and passes it to the static helper, which calls the
 * module and throws if the module returns null.
 */
package com.welnemex.grip.module;

import com.google.firebase.perf.FirebasePerformance;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GripLibMiscModule_ProvideFirebasePerformanceFactory implements Factory<FirebasePerformance> {
  private final GripLibMiscModule module;

  /**
   * An unqualified Boolean, the same key that provideShouldCollectAnalytics binds in the module.
   */
  private final Provider<Boolean> shouldCollectAnalyticsProvider;

  public GripLibMiscModule_ProvideFirebasePerformanceFactory(GripLibMiscModule module, Provider<Boolean> shouldCollectAnalyticsProvider) {
    this.module = module;
    this.shouldCollectAnalyticsProvider = shouldCollectAnalyticsProvider;
  }

  @Override
  public FirebasePerformance get() {
    // Every call reapplies the flag to FirebasePerformance.getInstance(); this class itself keeps
    // no instance between calls.
    return provideFirebasePerformance(module, shouldCollectAnalyticsProvider.get());
  }

  public static GripLibMiscModule_ProvideFirebasePerformanceFactory create(GripLibMiscModule module, Provider<Boolean> shouldCollectAnalyticsProvider) {
    return new GripLibMiscModule_ProvideFirebasePerformanceFactory(module, shouldCollectAnalyticsProvider);
  }

  public static FirebasePerformance provideFirebasePerformance(GripLibMiscModule instance, Boolean shouldCollectAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebasePerformance(shouldCollectAnalytics));
  }
}
