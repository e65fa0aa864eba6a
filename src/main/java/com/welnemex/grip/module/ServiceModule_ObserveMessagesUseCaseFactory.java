/*
 * Supplies ObserveMessagesUseCase by reading a MessageLocalDataSource from its provider on each
 * get() and passing it to ServiceModule.observeMessagesUseCase, with a null check on the result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.message.persistence.MessageLocalDataSource;
import com.welnemex.android.message.usecase.ObserveMessagesUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceModule_ObserveMessagesUseCaseFactory implements Factory<ObserveMessagesUseCase> {
  private final ServiceModule module;

  private final Provider<MessageLocalDataSource> messageLocalDataSourceProvider;

  public ServiceModule_ObserveMessagesUseCaseFactory(ServiceModule module, Provider<MessageLocalDataSource> messageLocalDataSourceProvider) {
    this.module = module;
    this.messageLocalDataSourceProvider = messageLocalDataSourceProvider;
  }

  /**
   * No instance is cached, so each call asks the data-source provider again and builds a new use
   * case around whatever it returns.
   */
  @Override
  public ObserveMessagesUseCase get() {
    return observeMessagesUseCase(module, messageLocalDataSourceProvider.get());
  }

  public static ServiceModule_ObserveMessagesUseCaseFactory create(ServiceModule module, Provider<MessageLocalDataSource> messageLocalDataSourceProvider) {
    return new ServiceModule_ObserveMessagesUseCaseFactory(module, messageLocalDataSourceProvider);
  }

  /**
   * Makes the same module call as get(), for callers that already hold the data source; a null
   * result throws NullPointerException.
   */
  public static ObserveMessagesUseCase observeMessagesUseCase(ServiceModule instance, MessageLocalDataSource messageLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.observeMessagesUseCase(messageLocalDataSource));
  }
}
