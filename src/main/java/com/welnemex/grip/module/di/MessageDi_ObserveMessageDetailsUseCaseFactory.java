/*
 * Supplies ObserveMessageDetailsUseCase by asking the MessageDi module to build it from a
 * MessageLocalDataSource. The data source is read from its provider only inside get(). It is then
 * passed with the module to the static method, which returns the module's result after a non-null
 * check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.message.persistence.MessageLocalDataSource;
import com.welnemex.android.message.usecase.ObserveMessageDetailsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageDi_ObserveMessageDetailsUseCaseFactory implements Factory<ObserveMessageDetailsUseCase> {
  private final MessageDi module;

  private final Provider<MessageLocalDataSource> messageDataSourceProvider;

  public MessageDi_ObserveMessageDetailsUseCaseFactory(MessageDi module, Provider<MessageLocalDataSource> messageDataSourceProvider) {
    this.module = module;
    this.messageDataSourceProvider = messageDataSourceProvider;
  }

  @Override
  public ObserveMessageDetailsUseCase get() {
    return observeMessageDetailsUseCase(module, messageDataSourceProvider.get());
  }

  public static MessageDi_ObserveMessageDetailsUseCaseFactory create(MessageDi module, Provider<MessageLocalDataSource> messageDataSourceProvider) {
    return new MessageDi_ObserveMessageDetailsUseCaseFactory(module, messageDataSourceProvider);
  }

  public static ObserveMessageDetailsUseCase observeMessageDetailsUseCase(MessageDi instance, MessageLocalDataSource messageDataSource) {
    // Callers already holding a data source can use this static method directly; it throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.observeMessageDetailsUseCase(messageDataSource));
  }
}
