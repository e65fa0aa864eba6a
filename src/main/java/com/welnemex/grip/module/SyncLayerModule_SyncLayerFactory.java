/*
 * Builds the SyncLayer for the graph. get() resolves the connectivity monitor, the scheduler, the
 * dispatcher provider and the three change processors from stored providers and passes them to
 * SyncLayerModule.syncLayer, which wraps each processor and assembles the layer. The module method
 * is marked @Singleton, but this class caches nothing itself and calls the module on every get().
 */
package com.welnemex.grip.module;

import com.welnemex.android.alert.usecase.AlertsChangeProcessor;
import com.welnemex.android.changeprocessor.SyncLayer;
import com.welnemex.android.message.usecase.MessagesChangeProcessor;
import com.welnemex.android.user.usecase.UserPreferencesChangeProcessor;
import com.welnemex.android.utils.ConnectivityMonitor;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncLayerModule_SyncLayerFactory implements Factory<SyncLayer> {
  private final SyncLayerModule module;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<MessagesChangeProcessor> messageChangeProcessorProvider;

  private final Provider<AlertsChangeProcessor> alertChangeProcessorProvider;

  private final Provider<UserPreferencesChangeProcessor> userPreferencesChangeProcessorProvider;

  /**
   * The field named schedulerProvider holds a Provider of the SchedulerProvider type, not the
   * SchedulerProvider itself.
   */
  public SyncLayerModule_SyncLayerFactory(SyncLayerModule module, Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<MessagesChangeProcessor> messageChangeProcessorProvider, Provider<AlertsChangeProcessor> alertChangeProcessorProvider, Provider<UserPreferencesChangeProcessor> userPreferencesChangeProcessorProvider) {
    this.module = module;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.schedulerProvider = schedulerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.messageChangeProcessorProvider = messageChangeProcessorProvider;
    this.alertChangeProcessorProvider = alertChangeProcessorProvider;
    this.userPreferencesChangeProcessorProvider = userPreferencesChangeProcessorProvider;
  }

  /**
   * Six providers are asked in argument order: connectivity monitor, scheduler, dispatcher, then
   * the message, alert and user-preference processors. Resolving a processor may build its own
   * dependencies first, so one call here can fan out into many provider calls. If any of them
   * throws, the rest are skipped and no SyncLayer is built.
   */
  @Override
  public SyncLayer get() {
    return syncLayer(module, connectivityMonitorProvider.get(), schedulerProvider.get(), dispatcherProvider.get(), messageChangeProcessorProvider.get(), alertChangeProcessorProvider.get(), userPreferencesChangeProcessorProvider.get());
  }

  public static SyncLayerModule_SyncLayerFactory create(SyncLayerModule module, Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<MessagesChangeProcessor> messageChangeProcessorProvider, Provider<AlertsChangeProcessor> alertChangeProcessorProvider, Provider<UserPreferencesChangeProcessor> userPreferencesChangeProcessorProvider) {
    return new SyncLayerModule_SyncLayerFactory(module, connectivityMonitorProvider, schedulerProvider, dispatcherProvider, messageChangeProcessorProvider, alertChangeProcessorProvider, userPreferencesChangeProcessorProvider);
  }

  /**
   * The parameter order matches the module's syncLayer, and the three processors arrive as
   * separate arguments; the module, not this method, sets their list order and wraps them with the
   * dispatcher. A null result raises NullPointerException.
   */
  public static SyncLayer syncLayer(SyncLayerModule instance, ConnectivityMonitor connectivityMonitor, SchedulerProvider scheduler, DispatcherProvider dispatcher, MessagesChangeProcessor messageChangeProcessor, AlertsChangeProcessor alertChangeProcessor, UserPreferencesChangeProcessor userPreferencesChangeProcessor) {
    return Preconditions.checkNotNullFromProvides(instance.syncLayer(connectivityMonitor, scheduler, dispatcher, messageChangeProcessor, alertChangeProcessor, userPreferencesChangeProcessor));
  }
}
