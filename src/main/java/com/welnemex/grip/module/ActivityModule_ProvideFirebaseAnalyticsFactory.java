/*
 * Obtains FirebaseAnalytics by resolving the application and a Boolean flag and passing them to
 * ActivityModule.provideFirebaseAnalytics, which turns collection on or off from the flag. Each
 * get repeats that call, so the flag is applied again, with its current value, every time.
 */
package com.welnemex.grip.module;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welnemex.grip.GripApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final ActivityModule module;

  private final Provider<GripApplication> applicationProvider;

  /**
   * Yields the boxed Boolean that decides whether analytics collection is enabled.
   */
  private final Provider<Boolean> shouldCollectAnalyticsProvider;

  public ActivityModule_ProvideFirebaseAnalyticsFactory(ActivityModule module, Provider<GripApplication> applicationProvider, Provider<Boolean> shouldCollectAnalyticsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.shouldCollectAnalyticsProvider = shouldCollectAnalyticsProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module, applicationProvider.get(), shouldCollectAnalyticsProvider.get());
  }

  public static ActivityModule_ProvideFirebaseAnalyticsFactory create(ActivityModule module, Provider<GripApplication> applicationProvider, Provider<Boolean> shouldCollectAnalyticsProvider) {
    return new ActivityModule_ProvideFirebaseAnalyticsFactory(module, applicationProvider, shouldCollectAnalyticsProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(ActivityModule instance, GripApplication application, Boolean shouldCollectAnalytics) {
    // A null flag cannot reach the module: unboxing it for the module's boolean parameter throws
    // NullPointerException first.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics(application, shouldCollectAnalytics));
  }
}
