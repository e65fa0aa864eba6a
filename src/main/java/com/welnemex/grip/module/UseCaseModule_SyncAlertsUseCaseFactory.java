/*
 * Produces a SyncAlertsUseCase for Dagger from an AlertNetworkService, an AlertLocalDataSource and
 * the current-user use case. get() resolves the three providers in that order and forwards the
 * values through the static helper to the module's syncAlertsUseCase, rejecting a null result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.alert.network.AlertNetworkService;
import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import com.welnemex.android.alert.usecase.SyncAlertsUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_SyncAlertsUseCaseFactory implements Factory<SyncAlertsUseCase> {
  private final UseCaseModule module;

  /**
   * Provides the network side of the alert sync dependencies. The local data source comes from the
   * next field.
   */
  private final Provider<AlertNetworkService> alertNetworkServiceProvider;

  private final Provider<AlertLocalDataSource> alertLocalDataSourceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * Stores the providers without invoking them. Resolution happens per get() call.
   */
  public UseCaseModule_SyncAlertsUseCaseFactory(UseCaseModule module, Provider<AlertNetworkService> alertNetworkServiceProvider, Provider<AlertLocalDataSource> alertLocalDataSourceProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.module = module;
    this.alertNetworkServiceProvider = alertNetworkServiceProvider;
    this.alertLocalDataSourceProvider = alertLocalDataSourceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  @Override
  public SyncAlertsUseCase get() {
    // Resolution order follows the argument list: network service, then local data source, then
    // current-user use case. A throwing provider stops the rest.
    return syncAlertsUseCase(module, alertNetworkServiceProvider.get(), alertLocalDataSourceProvider.get(), requireCurrentUserUseCaseProvider.get());
  }

  public static UseCaseModule_SyncAlertsUseCaseFactory create(UseCaseModule module, Provider<AlertNetworkService> alertNetworkServiceProvider, Provider<AlertLocalDataSource> alertLocalDataSourceProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    // A static factory method with the same parameters, in the same order, as the constructor.
    return new UseCaseModule_SyncAlertsUseCaseFactory(module, alertNetworkServiceProvider, alertLocalDataSourceProvider, requireCurrentUserUseCaseProvider);
  }

  public static SyncAlertsUseCase syncAlertsUseCase(UseCaseModule instance, AlertNetworkService alertNetworkService, AlertLocalDataSource alertLocalDataSource, RequireCurrentUserUseCase requireCurrentUserUseCase) {
    // The module's return value passes through checkNotNullFromProvides, which throws a
    // NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.syncAlertsUseCase(alertNetworkService, alertLocalDataSource, requireCurrentUserUseCase));
  }
}
