/*
 * Supplies a ShouldReviewAppUseCase by taking an AppEventManager and a SchedulerProvider from
 * their providers. It passes them to the module's shouldReviewAppUseCase, and the static helper
 * null-checks the result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.appreview.usecase.ShouldReviewAppUseCase;
import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ShouldReviewAppUseCaseFactory implements Factory<ShouldReviewAppUseCase> {
  private final UseCaseModule module;

  /**
   * Source of the AppEventManager handed to the module first.
   */
  private final Provider<AppEventManager> managerProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public UseCaseModule_ShouldReviewAppUseCaseFactory(UseCaseModule module, Provider<AppEventManager> managerProvider, Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ShouldReviewAppUseCase get() {
    // Both providers are resolved on each call, manager before schedulers, and then the module is
    // asked for the use case.
    return shouldReviewAppUseCase(module, managerProvider.get(), schedulersProvider.get());
  }

  public static UseCaseModule_ShouldReviewAppUseCaseFactory create(UseCaseModule module, Provider<AppEventManager> managerProvider, Provider<SchedulerProvider> schedulersProvider) {
    return new UseCaseModule_ShouldReviewAppUseCaseFactory(module, managerProvider, schedulersProvider);
  }

  public static ShouldReviewAppUseCase shouldReviewAppUseCase(UseCaseModule instance, AppEventManager manager, SchedulerProvider schedulers) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.shouldReviewAppUseCase(manager, schedulers));
  }
}
