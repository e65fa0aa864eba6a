/*
 * Supplies a MessageLocalDataSource to Dagger: get() takes a MessageDao from its provider and
 * passes it to MessageDi.provideMessageLocalDataSource via the static method, which null-checks
 * the result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.message.persistence.MessageDao;
import com.welnemex.android.message.persistence.MessageLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageDi_ProvideMessageLocalDataSourceFactory implements Factory<MessageLocalDataSource> {
  private final MessageDi module;

  private final Provider<MessageDao> messageDaoProvider;

  public MessageDi_ProvideMessageLocalDataSourceFactory(MessageDi module, Provider<MessageDao> messageDaoProvider) {
    this.module = module;
    this.messageDaoProvider = messageDaoProvider;
  }

  @Override
  public MessageLocalDataSource get() {
    // The DAO provider is asked on every call; this class never keeps the DAO or the data source
    // it returns.
    return provideMessageLocalDataSource(module, messageDaoProvider.get());
  }

  public static MessageDi_ProvideMessageLocalDataSourceFactory create(MessageDi module, Provider<MessageDao> messageDaoProvider) {
    return new MessageDi_ProvideMessageLocalDataSourceFactory(module, messageDaoProvider);
  }

  public static MessageLocalDataSource provideMessageLocalDataSource(MessageDi instance, MessageDao messageDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageLocalDataSource(messageDao));
  }
}
