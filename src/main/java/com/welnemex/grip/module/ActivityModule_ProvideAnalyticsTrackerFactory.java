/*
 * Builds the AnalyticsTracker by resolving the FirebaseAnalytics provider and passing the result
 * to ActivityModule.provideAnalyticsTracker. Each get resolves the provider again and calls the
 * module again, so reuse of a single tracker depends on whatever wraps this factory.
 */
package com.welnemex.grip.module;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welnemex.android.common.ui.welnemex.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityModule_ProvideAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final ActivityModule module;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public ActivityModule_ProvideAnalyticsTrackerFactory(ActivityModule module, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // The analytics object is fetched before the module method runs, so if fetching it fails, no
    // tracker is built.
    return provideAnalyticsTracker(module, firebaseAnalyticsProvider.get());
  }

  public static ActivityModule_ProvideAnalyticsTrackerFactory create(ActivityModule module, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ActivityModule_ProvideAnalyticsTrackerFactory(module, firebaseAnalyticsProvider);
  }

  public static AnalyticsTracker provideAnalyticsTracker(ActivityModule instance, FirebaseAnalytics firebaseAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(firebaseAnalytics));
  }
}
