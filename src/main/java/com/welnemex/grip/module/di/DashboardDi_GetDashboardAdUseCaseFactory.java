/*
 * Yields a GetDashboardAdUseCase assembled by DashboardDi from the dashboard API, the default API
 * error handler and the dispatcher provider. Each get() resolves the three providers in that order
 * and passes their values straight through, so this class holds no state beyond the module and the
 * providers.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.network.DashboardApi;
import com.welnemex.android.dashboard.usecase.GetDashboardAdUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardDi_GetDashboardAdUseCaseFactory implements Factory<GetDashboardAdUseCase> {
  private final DashboardDi module;

  private final Provider<DashboardApi> apiProvider;

  /**
   * Resolved between the API and the dispatchers; it reaches the module method as its second
   * argument.
   */
  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public DashboardDi_GetDashboardAdUseCaseFactory(DashboardDi module, Provider<DashboardApi> apiProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetDashboardAdUseCase get() {
    return getDashboardAdUseCase(module, apiProvider.get(), errorHandlerProvider.get(), dispatchersProvider.get());
  }

  public static DashboardDi_GetDashboardAdUseCaseFactory create(DashboardDi module, Provider<DashboardApi> apiProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new DashboardDi_GetDashboardAdUseCaseFactory(module, apiProvider, errorHandlerProvider, dispatchersProvider);
  }

  public static GetDashboardAdUseCase getDashboardAdUseCase(DashboardDi instance, DashboardApi api, DefaultApiErrorHandler errorHandler, DispatcherProvider dispatchers) {
    // A GetDashboardAdUseCase is also what DashboardDi_ObserveAdCardViewStateUseCaseFactory asks
    // its provider for; the null check here means that factory never receives null from this
    // method.
    return Preconditions.checkNotNullFromProvides(instance.getDashboardAdUseCase(api, errorHandler, dispatchers));
  }
}
