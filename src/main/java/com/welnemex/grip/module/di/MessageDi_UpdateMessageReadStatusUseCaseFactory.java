/*
 * Gives Dagger a MarkMessageAsReadUseCase by passing a MessageLocalDataSource and a
 * DateUtil.CurrentTimeProvider to MessageDi.updateMessageReadStatusUseCase. get() resolves both
 * from their providers, the data source first, and the static method null-checks what the module
 * returns.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.message.persistence.MessageLocalDataSource;
import com.welnemex.android.message.usecase.MarkMessageAsReadUseCase;
import com.welnemex.android.utils.DateUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageDi_UpdateMessageReadStatusUseCaseFactory implements Factory<MarkMessageAsReadUseCase> {
  private final MessageDi module;

  private final Provider<MessageLocalDataSource> messageDataSourceProvider;

  /**
   * Yields the DateUtil.CurrentTimeProvider that the module method receives as its second
   * argument; the time source is injected rather than fixed.
   */
  private final Provider<DateUtil.CurrentTimeProvider> currentTimeProviderProvider;

  public MessageDi_UpdateMessageReadStatusUseCaseFactory(MessageDi module, Provider<MessageLocalDataSource> messageDataSourceProvider, Provider<DateUtil.CurrentTimeProvider> currentTimeProviderProvider) {
    this.module = module;
    this.messageDataSourceProvider = messageDataSourceProvider;
    this.currentTimeProviderProvider = currentTimeProviderProvider;
  }

  @Override
  public MarkMessageAsReadUseCase get() {
    // Both providers are asked on each call, so the data source and time provider come from
    // whatever their bindings supply at that moment.
    return updateMessageReadStatusUseCase(module, messageDataSourceProvider.get(), currentTimeProviderProvider.get());
  }

  public static MessageDi_UpdateMessageReadStatusUseCaseFactory create(MessageDi module, Provider<MessageLocalDataSource> messageDataSourceProvider, Provider<DateUtil.CurrentTimeProvider> currentTimeProviderProvider) {
    return new MessageDi_UpdateMessageReadStatusUseCaseFactory(module, messageDataSourceProvider, currentTimeProviderProvider);
  }

  public static MarkMessageAsReadUseCase updateMessageReadStatusUseCase(MessageDi instance, MessageLocalDataSource messageDataSource, DateUtil.CurrentTimeProvider currentTimeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.updateMessageReadStatusUseCase(messageDataSource, currentTimeProvider));
  }
}
