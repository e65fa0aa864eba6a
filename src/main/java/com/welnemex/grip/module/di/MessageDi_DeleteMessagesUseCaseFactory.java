/*
 * Supplies DeleteMessagesUseCase from the MessageDi module, passing in the MessageLocalDataSource
 * that get() reads from its provider. The static method holds the module call and the non-null
 * check, so it can also be used directly when a data source is already at hand.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.message.persistence.MessageLocalDataSource;
import com.welnemex.android.message.usecase.DeleteMessagesUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageDi_DeleteMessagesUseCaseFactory implements Factory<DeleteMessagesUseCase> {
  private final MessageDi module;

  private final Provider<MessageLocalDataSource> messageDataSourceProvider;

  public MessageDi_DeleteMessagesUseCaseFactory(MessageDi module, Provider<MessageLocalDataSource> messageDataSourceProvider) {
    this.module = module;
    this.messageDataSourceProvider = messageDataSourceProvider;
  }

  @Override
  public DeleteMessagesUseCase get() {
    // The provider is read on every call, not at construction, so this factory can exist before
    // the data source does.
    return deleteMessagesUseCase(module, messageDataSourceProvider.get());
  }

  public static MessageDi_DeleteMessagesUseCaseFactory create(MessageDi module, Provider<MessageLocalDataSource> messageDataSourceProvider) {
    return new MessageDi_DeleteMessagesUseCaseFactory(module, messageDataSourceProvider);
  }

  public static DeleteMessagesUseCase deleteMessagesUseCase(MessageDi instance, MessageLocalDataSource messageDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.deleteMessagesUseCase(messageDataSource));
  }
}
