/*
 * Supplies MessagesChangeProcessor to the graph. get() resolves the current-user use case, the
 * message API, the message local data source and the default error handler from stored providers
 * and passes them to SyncLayerModule.messageChangeProcessor. SyncLayerModule_SyncLayerFactory
 * takes a Provider of this type and calls it while building the sync layer, where the processor is
 * wrapped in a CoroutineChangeProcessor.
 */
package com.welnemex.grip.module;

import com.welnemex.android.message.network.MessageApi;
import com.welnemex.android.message.persistence.MessageLocalDataSource;
import com.welnemex.android.message.usecase.MessagesChangeProcessor;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncLayerModule_MessageChangeProcessorFactory implements Factory<MessagesChangeProcessor> {
  private final SyncLayerModule module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<MessageApi> messageApiProvider;

  private final Provider<MessageLocalDataSource> messageLocalDataSourceProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  /**
   * Only providers are stored, so building this factory creates none of the four dependencies;
   * they are created each time get() runs.
   */
  public SyncLayerModule_MessageChangeProcessorFactory(SyncLayerModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<MessageApi> messageApiProvider, Provider<MessageLocalDataSource> messageLocalDataSourceProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.messageApiProvider = messageApiProvider;
    this.messageLocalDataSourceProvider = messageLocalDataSourceProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  /**
   * Arguments are evaluated left to right. If, for example, the message API provider throws, the
   * local data source and the error handler are never asked and the module is not called.
   */
  @Override
  public MessagesChangeProcessor get() {
    return messageChangeProcessor(module, requireCurrentUserUseCaseProvider.get(), messageApiProvider.get(), messageLocalDataSourceProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static SyncLayerModule_MessageChangeProcessorFactory create(SyncLayerModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<MessageApi> messageApiProvider, Provider<MessageLocalDataSource> messageLocalDataSourceProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SyncLayerModule_MessageChangeProcessorFactory(module, requireCurrentUserUseCaseProvider, messageApiProvider, messageLocalDataSourceProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * A null from the module becomes a NullPointerException.
   */
  public static MessagesChangeProcessor messageChangeProcessor(SyncLayerModule instance, RequireCurrentUserUseCase requireCurrentUserUseCase, MessageApi messageApi, MessageLocalDataSource messageLocalDataSource, DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.messageChangeProcessor(requireCurrentUserUseCase, messageApi, messageLocalDataSource, defaultApiErrorHandler));
  }
}
