/*
 * Builds an ObserveAdCardViewStateUseCase in DashboardDi on top of a GetDashboardAdUseCase and a
 * SchedulerProvider. It takes a SchedulerProvider where sibling factories, such as the account
 * menu one, take a DispatcherProvider.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.usecase.GetDashboardAdUseCase;
import com.welnemex.android.dashboard.usecase.ObserveAdCardViewStateUseCase;
import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardDi_ObserveAdCardViewStateUseCaseFactory implements Factory<ObserveAdCardViewStateUseCase> {
  private final DashboardDi module;

  /**
   * Asked for its value at the start of each get(), ahead of the schedulers.
   */
  private final Provider<GetDashboardAdUseCase> getDashboardAdUseCaseProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public DashboardDi_ObserveAdCardViewStateUseCaseFactory(DashboardDi module, Provider<GetDashboardAdUseCase> getDashboardAdUseCaseProvider, Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.getDashboardAdUseCaseProvider = getDashboardAdUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ObserveAdCardViewStateUseCase get() {
    // Both values are fetched fresh from their providers on every call; this class keeps neither
    // them nor the use case it returns.
    return observeAdCardViewStateUseCase(module, getDashboardAdUseCaseProvider.get(), schedulersProvider.get());
  }

  public static DashboardDi_ObserveAdCardViewStateUseCaseFactory create(DashboardDi module, Provider<GetDashboardAdUseCase> getDashboardAdUseCaseProvider, Provider<SchedulerProvider> schedulersProvider) {
    return new DashboardDi_ObserveAdCardViewStateUseCaseFactory(module, getDashboardAdUseCaseProvider, schedulersProvider);
  }

  public static ObserveAdCardViewStateUseCase observeAdCardViewStateUseCase(DashboardDi instance, GetDashboardAdUseCase getDashboardAdUseCase, SchedulerProvider schedulers) {
    // A null module result becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.observeAdCardViewStateUseCase(getDashboardAdUseCase, schedulers));
  }
}
