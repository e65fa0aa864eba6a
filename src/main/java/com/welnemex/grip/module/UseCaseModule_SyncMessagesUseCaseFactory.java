/*
 * Builds a SyncMessagesUseCase for Dagger from a MessageApi, a DefaultApiErrorHandler, a
 * MessageLocalDataSource and the current-user use case. get() pulls each from its provider and
 * passes them through the static helper to the module's syncMessagesUseCase, which must not return
 * null.
 */
package com.welnemex.grip.module;

import com.welnemex.android.message.network.MessageApi;
import com.welnemex.android.message.persistence.MessageLocalDataSource;
import com.welnemex.android.message.usecase.SyncMessagesUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_SyncMessagesUseCaseFactory implements Factory<SyncMessagesUseCase> {
  private final UseCaseModule module;

  private final Provider<MessageApi> apiProvider;

  /**
   * The error handler is the second module argument here, ahead of the data source. That order
   * differs from some sibling factories, so match it to the module signature when editing.
   */
  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<MessageLocalDataSource> messageDataSourceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * Keeps the module and the four providers. Resolution is deferred to get().
   */
  public UseCaseModule_SyncMessagesUseCaseFactory(UseCaseModule module, Provider<MessageApi> apiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider, Provider<MessageLocalDataSource> messageDataSourceProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.messageDataSourceProvider = messageDataSourceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  @Override
  public SyncMessagesUseCase get() {
    // The providers are resolved on every call, in argument order: API, error handler, message
    // store, current-user use case.
    return syncMessagesUseCase(module, apiProvider.get(), defaultApiErrorHandlerProvider.get(), messageDataSourceProvider.get(), requireCurrentUserUseCaseProvider.get());
  }

  public static UseCaseModule_SyncMessagesUseCaseFactory create(UseCaseModule module, Provider<MessageApi> apiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider, Provider<MessageLocalDataSource> messageDataSourceProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    // Equivalent to the constructor. It is offered as a static method with the same parameter
    // order.
    return new UseCaseModule_SyncMessagesUseCaseFactory(module, apiProvider, defaultApiErrorHandlerProvider, messageDataSourceProvider, requireCurrentUserUseCaseProvider);
  }

  public static SyncMessagesUseCase syncMessagesUseCase(UseCaseModule instance, MessageApi api, DefaultApiErrorHandler defaultApiErrorHandler, MessageLocalDataSource messageDataSource, RequireCurrentUserUseCase requireCurrentUserUseCase) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.syncMessagesUseCase(api, defaultApiErrorHandler, messageDataSource, requireCurrentUserUseCase));
  }
}
