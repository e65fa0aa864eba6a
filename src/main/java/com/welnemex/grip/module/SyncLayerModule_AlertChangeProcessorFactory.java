/*
 * Supplies AlertsChangeProcessor to the graph. get() resolves the current-user use case, the alert
 * network service and the alert local data source from stored providers and passes them to
 * SyncLayerModule.alertChangeProcessor. SyncLayerModule_SyncLayerFactory takes a Provider of this
 * type and resolves it when it builds the sync layer.
 */
package com.welnemex.grip.module;

import com.welnemex.android.alert.network.AlertNetworkService;
import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import com.welnemex.android.alert.usecase.AlertsChangeProcessor;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncLayerModule_AlertChangeProcessorFactory implements Factory<AlertsChangeProcessor> {
  private final SyncLayerModule module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<AlertNetworkService> alertNetworkServiceProvider;

  private final Provider<AlertLocalDataSource> alertLocalDataSourceProvider;

  public SyncLayerModule_AlertChangeProcessorFactory(SyncLayerModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<AlertNetworkService> alertNetworkServiceProvider, Provider<AlertLocalDataSource> alertLocalDataSourceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.alertNetworkServiceProvider = alertNetworkServiceProvider;
    this.alertLocalDataSourceProvider = alertLocalDataSourceProvider;
  }

  /**
   * Dependencies are resolved in argument order (current user, network service, local data
   * source), and nothing is cached, so each call produces a new processor.
   */
  @Override
  public AlertsChangeProcessor get() {
    return alertChangeProcessor(module, requireCurrentUserUseCaseProvider.get(), alertNetworkServiceProvider.get(), alertLocalDataSourceProvider.get());
  }

  public static SyncLayerModule_AlertChangeProcessorFactory create(SyncLayerModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<AlertNetworkService> alertNetworkServiceProvider, Provider<AlertLocalDataSource> alertLocalDataSourceProvider) {
    return new SyncLayerModule_AlertChangeProcessorFactory(module, requireCurrentUserUseCaseProvider, alertNetworkServiceProvider, alertLocalDataSourceProvider);
  }

  /**
   * Makes the same module call with values already in hand; a null return raises
   * NullPointerException instead of reaching the sync layer.
   */
  public static AlertsChangeProcessor alertChangeProcessor(SyncLayerModule instance, RequireCurrentUserUseCase requireCurrentUserUseCase, AlertNetworkService alertNetworkService, AlertLocalDataSource alertLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.alertChangeProcessor(requireCurrentUserUseCase, alertNetworkService, alertLocalDataSource));
  }
}
