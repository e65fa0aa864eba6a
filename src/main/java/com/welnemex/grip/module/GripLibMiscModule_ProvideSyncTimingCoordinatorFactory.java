/*
 * Exposes GripLibMiscModule.provideSyncTimingCoordinator as a Dagger Factory. It holds providers
 * for the application and for FirebasePerformance, and resolves both only when get() runs. It then
 * hands them to the static helper, which has the module build a FirebaseSyncTimingCoordinator and
 * throws a NullPointerException if null comes back.
 */
package com.welnemex.grip.module;

import com.google.firebase.perf.FirebasePerformance;
import com.welnemex.android.sync.persistence.SyncTimingCoordinator;
import com.welnemex.grip.GripLibApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GripLibMiscModule_ProvideSyncTimingCoordinatorFactory implements Factory<SyncTimingCoordinator> {
  private final GripLibMiscModule module;

  private final Provider<GripLibApplication> applicationProvider;

  /**
   * The FirebasePerformance whose collection flag the module sets from the analytics binding.
   */
  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  public GripLibMiscModule_ProvideSyncTimingCoordinatorFactory(GripLibMiscModule module, Provider<GripLibApplication> applicationProvider, Provider<FirebasePerformance> firebasePerformanceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.firebasePerformanceProvider = firebasePerformanceProvider;
  }

  @Override
  public SyncTimingCoordinator get() {
    // The application is resolved before FirebasePerformance, following Java's left-to-right
    // argument order. Each call builds a new coordinator.
    return provideSyncTimingCoordinator(module, applicationProvider.get(), firebasePerformanceProvider.get());
  }

  public static GripLibMiscModule_ProvideSyncTimingCoordinatorFactory create(GripLibMiscModule module, Provider<GripLibApplication> applicationProvider, Provider<FirebasePerformance> firebasePerformanceProvider) {
    return new GripLibMiscModule_ProvideSyncTimingCoordinatorFactory(module, applicationProvider, firebasePerformanceProvider);
  }

  public static SyncTimingCoordinator provideSyncTimingCoordinator(GripLibMiscModule instance, GripLibApplication application, FirebasePerformance firebasePerformance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncTimingCoordinator(application, firebasePerformance));
  }
}
