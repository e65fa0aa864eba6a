/*
 * Supplies a ReportMarketingClickthroughUseCase. get() resolves the DashboardApi, the
 * DefaultApiErrorHandler and the DispatcherProvider, then passes them to
 * DashboardDi.reportMarketingClickthroughUseCase. A null result is rejected, and no instance is
 * cached by this class.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.network.DashboardApi;
import com.welnemex.android.dashboard.usecase.ReportMarketingClickthroughUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardDi_ReportMarketingClickthroughUseCaseFactory implements Factory<ReportMarketingClickthroughUseCase> {
  private final DashboardDi module;

  private final Provider<DashboardApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public DashboardDi_ReportMarketingClickthroughUseCaseFactory(DashboardDi module, Provider<DashboardApi> apiProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ReportMarketingClickthroughUseCase get() {
    // Providers are called in argument order: api, error handler, dispatchers. If an earlier one
    // throws, the later ones are never asked.
    return reportMarketingClickthroughUseCase(module, apiProvider.get(), errorHandlerProvider.get(), dispatchersProvider.get());
  }

  /**
   * Equivalent to the constructor; the providers are not called until get().
   */
  public static DashboardDi_ReportMarketingClickthroughUseCaseFactory create(DashboardDi module, Provider<DashboardApi> apiProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new DashboardDi_ReportMarketingClickthroughUseCaseFactory(module, apiProvider, errorHandlerProvider, dispatchersProvider);
  }

  /**
   * Direct builder for callers with concrete dependencies. It throws NullPointerException when the
   * module method yields null.
   */
  public static ReportMarketingClickthroughUseCase reportMarketingClickthroughUseCase(DashboardDi instance, DashboardApi api, DefaultApiErrorHandler errorHandler, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.reportMarketingClickthroughUseCase(api, errorHandler, dispatchers));
  }
}
